/*
 * Singleton zero-argument function that opens the MMKV store with the ID SERVER_RAW;
 * SplashViewModel wraps it in a lazy so the store opens only on first use.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServerRawStoreFactory extends Lambda implements Function0 {
    public static final ServerRawStoreFactory instance = new ServerRawStoreFactory();

    ServerRawStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MMKV.mmkvWithID("SERVER_RAW");
    }
}
