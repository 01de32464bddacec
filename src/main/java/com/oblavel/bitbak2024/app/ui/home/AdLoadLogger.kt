/*
 * Function object that writes a debug log under the tag REWARD saying whether an ad loaded.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.util.Log

object AdLoadLogger : (Boolean) -> Unit {
    override fun invoke(adAvailable: Boolean) {
        if (adAvailable) {
            Log.d("REWARD", "Ad Loaded Successfully")
        } else {
            Log.d("REWARD", "Ad Loading Failed")
        }
    }
}
