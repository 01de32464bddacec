/*
 * Listener that the Hilt_SettingActivity constructor registers. When the activity's context
 * becomes available, it asks the activity to inject its members and ignores the context it is
 * given.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

final class HiltInjectionCallback implements OnContextAvailableListener {
    final Hilt_SettingActivity settingActivity;

    HiltInjectionCallback(Hilt_SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        settingActivity.injectMembers();
    }
}
