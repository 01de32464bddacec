package com.oblavel.bitbak2024.app.ui.setting;

import U5.l_2;
import U5.m_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.J_2;

/**
 * Returns the activity's E() result each time it is invoked; nothing is cached here.
 */
public final class DefaultViewModelFactoryProvider extends m_2 implements T5.a_2 {
    final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        J_2.b_2 factory = this.activity.E();
        l_2.e("defaultViewModelProviderFactory", factory);
        return factory;
    }
}
