package com.oblavel.bitbak2024.app.ui.home

import android.util.Log
import android.widget.Toast
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.google.gson.Gson
import crypto.CryptoUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import app.prefs.AppPrefs
import java.lang.reflect.Type

internal class AutoServersLoader(private val activity: MainActivity) {

    suspend fun load(d: String) {
        // Any Exception here, from decryption, parsing or an empty list, resets the auto-dialog
        // flag and shows the failure toast. A cancellation goes on to the caller.
        try {
            val autoDialog = activity.autoConnectDialog()
            autoDialog?.statusText?.setText(activity.getText(R.string.fetching_servers))
            val operatorsType: Type = OperatorListType().type
            val decriptedString = CryptoUtils.decrypt(activity, d)
            val logText = "decryptedString : $decriptedString"
            // Splits the text into 4000-character chunks; the chunks are not used.
            for (start in 0..logText.length step 4000) {
                logText.substring(start, minOf(start + 4000, logText.length))
            }
            // Gson builds the list through the TypeToken type.
            val operators: List<OperatorModel> = Gson().fromJson(
                decriptedString, operatorsType
            )
            Log.d("AU_CO", "operators : $operators")
            // coroutineScope returns only after ParseOperators and any children finish.
            coroutineScope { ParseOperators(operators, activity).run() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            activity.binding()?.hide()
            Log.d("show-auto-dialog", "7")
            AppPrefs.resetAutoDialogShowed()
            Toast.makeText(activity, activity.getString(R.string.dialog_fetching_servers_failed), Toast.LENGTH_LONG).show()
        }
    }
}
