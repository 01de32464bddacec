/*
 * Activity whose constructor builds a ViewModelLazy for SettingViewModel from the same store,
 * factory and extras suppliers that SettingActivity uses. The lazy resolves nothing until its
 * value is read.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import U5.l_2;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public final class SettingsActivity extends BaseActivity {
    public SettingsActivity() {
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultViewModelFactoryProvider(this),
                new ExtrasProvider(this));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        l_2.c(null);
        throw null;
    }
}
