/*
 * Returns, on each call, the MMKV store with ID "MAIN".
 */
package com.oblavel.bitbak2024.app.ui.home

import com.tencent.mmkv.MMKV

object MmkvProvider : () -> MMKV? {
    override fun invoke(): MMKV? {
        return MMKV.mmkvWithID("MAIN")
    }
}
