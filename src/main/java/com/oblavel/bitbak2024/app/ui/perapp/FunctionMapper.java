package com.oblavel.bitbak2024.app.ui.perapp;

import T5.l_2;

import java.util.List;

import rx.functions.Func1;

// Holds one target object and serves either as a list-mapping function or as a y3.a_2 callback.
public final class FunctionMapper implements Func1, F3.b_2 {
    public final Object function;

    @Override
    public final Object call(Object obj) {
        // Assumes function is an l_2 that returns a List. Any other type throws
        // ClassCastException.
        return (List) ((l_2) this.function).invoke(obj);
    }

    public FunctionMapper(Object obj) {
        this.function = obj;
    }

    @Override
    public final void a(F3.a_2 input) {
        y3.a_2.c((y3.a_2) this.function, input);
    }
}
