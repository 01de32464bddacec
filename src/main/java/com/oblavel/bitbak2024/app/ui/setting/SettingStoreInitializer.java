/*
 * Single shared initializer that opens the MMKV instance with ID "SETTING" the first time the view
 * model's lazy storage is read.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tencent.mmkv.MMKV;

final class SettingStoreInitializer extends Lambda implements Function0 {
    public static final SettingStoreInitializer INSTANCE = new SettingStoreInitializer();

    @Override
    public final Object invoke() {
        return MMKV.mmkvWithID("SETTING");
    }

    SettingStoreInitializer() {
        super(0);
    }
}
