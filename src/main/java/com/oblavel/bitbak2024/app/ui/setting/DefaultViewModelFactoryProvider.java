/*
 * Supplies the activity's default ViewModelProvider.Factory when a ViewModelLazy resolves
 * SettingViewModel. For a Hilt_SettingActivity, that factory comes from its override, which wraps
 * it with Hilt's getActivityFactory.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import U5.l_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        l_2.e("defaultViewModelProviderFactory", factory);
        return factory;
    }
}
