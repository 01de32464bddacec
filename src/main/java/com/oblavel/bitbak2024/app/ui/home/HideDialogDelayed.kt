/*
 * Posts a MainActivityTask with argument 0 onto the updated binding, delayed by the
 * AppPrefs.getUserAutoHandler() value as a Long.
 */
package com.oblavel.bitbak2024.app.ui.home

import app.prefs.AppPrefs

internal class HideDialogDelayed(private val activity: MainActivity) {

    @Suppress("FunctionName")
    suspend fun run() {
        activity.updateBinding().postDelayed(
            MainActivityTask(activity, 0), AppPrefs.getUserAutoHandler().toLong()
        )
    }
}
