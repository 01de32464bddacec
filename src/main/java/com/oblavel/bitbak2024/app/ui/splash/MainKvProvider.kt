/*
 * Returns the MMKV store with ID "MAIN" for use as a lazy initializer.
 */
package com.oblavel.bitbak2024.app.ui.splash

import com.tencent.mmkv.MMKV

internal object MainKvProvider : () -> Any? {
    override fun invoke(): Any? {
        return MMKV.mmkvWithID("MAIN")
    }
}
