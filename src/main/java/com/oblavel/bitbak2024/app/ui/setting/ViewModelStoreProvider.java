package com.oblavel.bitbak2024.app.ui.setting;

import U5.l_2;
import U5.m_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.L_2;

/**
 * Supplies the activity's p() store, read again on each invoke().
 */
public final class ViewModelStoreProvider extends m_2 implements T5.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        L_2 store = this.activity.p();
        l_2.e("viewModelStore", store);
        return store;
    }
}
