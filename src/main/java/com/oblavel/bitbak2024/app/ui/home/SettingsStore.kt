/*
 * Returns the MMKV instance with ID SETTING each time it is invoked.
 */
package com.oblavel.bitbak2024.app.ui.home

import com.tencent.mmkv.MMKV

internal val SettingsStore: () -> MMKV = { MMKV.mmkvWithID("SETTING") }
