package com.oblavel.bitbak2024.app.ui.home;

/**
 * Behaves like FunctionConsumer: every accepted value is passed to the held function.
 */
public final class LambdaConsumer implements b5.b_2 {
    public final T5.l_2 function;

    public LambdaConsumer(T5.l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        T5.l_2 function = this.function;
        int initMarker = MainActivity.classInitMarker;
        U5.l_2.f("$tmp0", function);
        function.invoke(obj);
    }
}
