package com.oblavel.bitbak2024.app.ui.splash;

import com.tencent.mmkv.MMKV;

/**
 * Opens the "SERVER_RAW" MMKV store when invoked. The single shared instance holds no state.
 */
final class ServerRawStoreFactory extends U5.m_2 implements T5.a_2 {
    public static final ServerRawStoreFactory instance = new ServerRawStoreFactory();

    ServerRawStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MMKV.mmkvWithID("SERVER_RAW");
    }
}
