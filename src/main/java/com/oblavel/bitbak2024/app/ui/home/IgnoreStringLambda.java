/*
 * One-argument callback that casts its argument to String and returns Unit with no other effect; a
 * non-String argument throws ClassCastException. A single shared instance suffices because it
 * holds no state.
 */
package com.oblavel.bitbak2024.app.ui.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreStringLambda extends Lambda implements Function1 {

    public static final IgnoreStringLambda instance = new IgnoreStringLambda();

    IgnoreStringLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String s = (String) value;
        return Unit.INSTANCE;
    }
}
