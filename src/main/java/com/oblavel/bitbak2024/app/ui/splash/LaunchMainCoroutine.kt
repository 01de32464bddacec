/*
 * Runs the advertise step once a base address is stored: openMainScreen launches
 * launchMainActivity in the activity's lifecycleScope, and launchMainActivity collects the view
 * model's advertise flow under a 10-second timeout. For each accepted response it updates the
 * stored user-region flags. It then either shows a non-cancelable dialog or records the smart flag
 * and calls openMainScreenAfterConsent. Any other status, and any exception including the timeout,
 * shows the same error toast.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.oblavel.bitbak2024.app.R
import app.ui.binding.ServerRowBinding
import model.AdvertiseResponse
import app.prefs.AppPrefs
import java.net.HttpURLConnection
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.threeten.bp.ZoneId

private suspend fun SplashActivity.launchMainActivity() {
    try {
        withTimeout(10_000) {
            // distinctUntilChanged drops a response equal to the previous one, and collectLatest
            // cancels the handling of an earlier response when a newer one arrives. The block
            // below therefore acts on the latest distinct value. If collection is still running
            // after 10 seconds, the timeout cancels it and the catch shows the toast.
            viewModel.sendAdvertiseInfo().distinctUntilChanged().collectLatest { response: AdvertiseResponse ->
                Log.e("sendAdvertiseInfo", "Response : $response")
                // Only 200 and 201 count as success; any other code leaves the user on the splash
                // screen with a toast.
                if (response.statusCode != HttpURLConnection.HTTP_OK && response.statusCode != HttpURLConnection.HTTP_CREATED) {
                    Toast.makeText(
                        this@launchMainActivity,
                        getString(R.string.err_mess12),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // A null isIranian leaves both stored flags unchanged.
                    if(response.isIranian != null){
                        AppPrefs.setIsIranianUserByServer(response.isIranian!!)
                        // The local flag is true only when the server flag is true and the device
                        // zone id is exactly "Asia/Tehran". For example, a server value of true
                        // with the zone "Europe/Berlin" stores false.
                        AppPrefs.setIsIranianUser(ZoneId.systemDefault().id == "Asia/Tehran" && AppPrefs.getIsIranianUserByServer())
                    }
                    // A null showDialog is treated like false and goes to the else branch.
                    if (response.showDialog == true) {
                        val dialog = Dialog(this@launchMainActivity)
                        dialog.window?.setDimAmount(0.4f)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        val dialogBinding = ServerRowBinding.inflateButtonVariant(dialog.layoutInflater)
                        // Back presses and taps outside do not close the dialog.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)

                        dialogBinding.icon.visibility = View.GONE

                        dialogBinding.title.setOnClickListener(SplashDialogConfirmListener(dialog, this@launchMainActivity))

                        val displayMetrics = resources.displayMetrics
                        // This is 90% of the screen width in pixels, truncated. For example, 1080
                        // px gives 972.
                        val windowWidth = (displayMetrics.widthPixels * 0.9).toInt()

                        dialog.setContentView(dialogBinding.root)
                        val layoutParams = dialogBinding.subtitle.layoutParams
                        layoutParams.width = windowWidth
                        dialogBinding.subtitle.layoutParams = layoutParams

                        dialog.setCancelable(false)
                        dialog.show()
                        // Hides the splash progress indicator while the dialog waits for input.
                        binding!!.progress.visibility = View.GONE

                    } else {
                        // A null smartActive is stored as false.
                        if (response.smartActive == true) {
                            AppPrefs.setSmartActive(true)
                        } else {
                            AppPrefs.setSmartActive(false)
                        }
                        openMainScreenAfterConsent()
                    }
                }
            }
        }
    } catch (e: Throwable) {
        Toast.makeText(
            this@launchMainActivity,
            getString(R.string.err_mess12),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * The base address is stored: starts the advertise step on the main thread.
 */
internal fun SplashActivity.openMainScreen() {
    // lifecycleScope ties the coroutine to the activity, so the advertise step is cancelled if the
    // activity is destroyed.
    lifecycleScope.launch { launchMainActivity() }
}
