package com.oblavel.bitbak2024.app.ui.setting;

import U5.m_2;

import com.tencent.mmkv.MMKV;

final class SettingStoreInitializer extends m_2 implements T5.a_2 {
    public static final SettingStoreInitializer INSTANCE = new SettingStoreInitializer();

    @Override
    public final Object invoke() {
        // Every use passes the fixed name "SETTING". Code that reads these values back must use
        // the same name.
        return MMKV.mmkvWithID("SETTING");
    }

    SettingStoreInitializer() {
        super(0);
    }
}
