package com.oblavel.bitbak2024.app.ui.splash;

import androidx.lifecycle.s_2;

/**
 * Returns a new, empty instance on every invoke. The shared singleton itself keeps no state.
 */
final class MutableLiveDataFactory extends U5.m_2 implements T5.a_2 {
    public static final MutableLiveDataFactory instance = new MutableLiveDataFactory();

    MutableLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new s_2<>();
    }
}
