/*
 * RxJava Consumer that forwards every accepted value to the Function1 given at construction and
 * discards the function's return value; a U5.l_2.f call on the function runs first each time.
 */
package com.oblavel.bitbak2024.app.ui.home;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer implements Consumer {
    public final Function1 function;

    public LambdaConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        int initMarker = MainActivity.classInitMarker;
        U5.l_2.f("$tmp0", function);
        function.invoke(obj);
    }
}
