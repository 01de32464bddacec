/*
 * Hides the disconnect dialog and resets the stored auto-dialog flag. It also logs a step marker
 * and shows a long network-error toast.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.util.Log
import android.widget.Toast
import com.oblavel.bitbak2024.R
import app.prefs.AppPrefs

fun autoDialogDismissCoroutine(mainActivity: MainActivity) {
    mainActivity.disconnectDialog?.hide()
    Log.d("show-auto-dialog", "5")
    AppPrefs.resetAutoDialogShowed()
    Toast.makeText(
        mainActivity,
        mainActivity.getString(R.string.network_error), Toast.LENGTH_LONG
    ).show()
}
