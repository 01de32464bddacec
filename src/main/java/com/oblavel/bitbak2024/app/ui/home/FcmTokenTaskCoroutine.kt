/*
 * Uploads an FCM token with a ten-second limit and turns each failure into a toast, a crash-log
 * entry or nothing. It calls sendTokenCoroutine inside withTimeout. The catch blocks are tried top
 * to bottom, and the first one that matches picks the reaction by exception type.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.widget.Toast
import app.ads.CrashLogger
import com.oblavel.bitbak2024.R
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

/**
 * Every failure is caught here, so a failed token upload never reaches the caller; a
 * cancellation goes on to it.
 */
suspend fun fcmTokenTaskCoroutine(mainActivity: MainActivity, it: Task<String>, token: String) {
    try {
        // The limit is 10_000 ms; past that, withTimeout cancels the upload and throws
        // TimeoutCancellationException.
        withTimeout(10_000) {
            sendTokenCoroutine(mainActivity,token)
        }
    } catch (e: UnknownHostException) {
        Toast.makeText(mainActivity, mainActivity.getString(R.string.network_error), Toast.LENGTH_LONG).show()
    } catch (e: TimeoutCancellationException) {

        // This block must stay above the CancellationException one. TimeoutCancellationException
        // is its subclass, so otherwise a timeout would be rethrown instead of logged.
        CrashLogger.logCrash(
            mainActivity.logTag, "initFireBase",  e, "lifecycleScope.launch sendFcmTokenToServer TimeoutCancellationException"
        )

    } catch (e: CancellationException) {
        // Swallowing it would let this coroutine carry on after its scope was cancelled.
        throw e
    } catch (e: SocketTimeoutException) {
    }
    catch (t: Throwable) {
        // An HttpException or SocketException is logged. Any other Throwable, IOException
        // included, passes through the when with no toast or log.
        when (t) {
            is UnknownHostException -> {
                Toast.makeText(
                    mainActivity,
                    mainActivity.getString(R.string.network_error),
                    Toast.LENGTH_LONG
                ).show()
            }

            is HttpException -> {
                CrashLogger.logCrash(
                    mainActivity.logTag,
                    "initFireBase", t, "lifecycleScope.launch sendFcmTokenToServer HttpException"
                )
            }

            is SocketTimeoutException -> {
                CrashLogger.logCrash(
                    mainActivity.logTag,
                    "initFireBase", t, "lifecycleScope.launch sendFcmTokenToServer SocketTimeoutException"
                )
            }

            is SocketException -> {
                CrashLogger.logCrash(
                    mainActivity.logTag,
                    "initFireBase", t, "lifecycleScope.launch sendFcmTokenToServer SocketException"
                )
            }

            is IOException -> {

            }

        }
    }
}
