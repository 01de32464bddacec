/*
 * Supplies the activity's ViewModelStore to a ViewModelLazy each time it is asked, so the view
 * model is kept in, and reused from, the store tied to that activity.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import U5.l_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        l_2.e("viewModelStore", store);
        return store;
    }
}
