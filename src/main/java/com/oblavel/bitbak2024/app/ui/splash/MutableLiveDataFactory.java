/*
 * Zero-argument Kotlin function object, kept as a shared singleton, that builds a new empty
 * MutableLiveData each time it is invoked; SplashViewModel passes it to a lazy.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MutableLiveDataFactory extends Lambda implements Function0 {
    public static final MutableLiveDataFactory instance = new MutableLiveDataFactory();

    MutableLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
