package com.oblavel.bitbak2024.app.ui.home;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to an RxJava Consumer by invoking it once with each accepted value.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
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
