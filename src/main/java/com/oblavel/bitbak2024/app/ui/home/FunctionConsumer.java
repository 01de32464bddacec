package com.oblavel.bitbak2024.app.ui.home;

/**
 * Adapts a T5.l_2 to b5.b_2 by invoking it once with each accepted value.
 */
public final class FunctionConsumer implements b5.b_2 {
    public final T5.l_2 function;

    public FunctionConsumer(T5.l_2 function) {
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
