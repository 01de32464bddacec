package com.oblavel.bitbak2024.app.ui.setting;

import U5.m_2;

import androidx.activity.ComponentActivity;

/**
 * Supplies the activity's j() result, which Hilt_SettingActivity.onCreate also passes to
 * componentManager.c.
 */
public final class ExtrasProvider extends m_2 implements T5.a_2 {
    final ComponentActivity activity;

    public ExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.j();
    }
}
