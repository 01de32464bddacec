package com.oblavel.bitbak2024.app.ui.setting;

import android.content.Context;

/**
 * Forwards every a(Context) call to injectMembers; the context is not used.
 */
final class HiltInjectionCallback implements e.b_2 {
    final Hilt_SettingActivity settingActivity;

    HiltInjectionCallback(Hilt_SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void a(Context context) {
        settingActivity.injectMembers();
    }
}
