/*
 * Hilt_SettingActivity casts its generated component to this interface and calls inject once.
 */
package com.oblavel.bitbak2024.app.ui.setting;

public interface SettingActivityInjector {
    void inject();
}
