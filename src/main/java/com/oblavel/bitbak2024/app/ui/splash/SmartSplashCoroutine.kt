package com.oblavel.bitbak2024.app.ui.splash

import app.ads.CrashLogger
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.distinctUntilChanged
import app.prefs.AppPrefs
import config.SmartResponse

/**
 * The 10 s timeout covers both the fetch and applying every emitted response. Any failure here
 * turns smart mode off and still moves on to main. The specific catches come before Throwable so
 * that those two get logged through CrashLogger. A cancellation (the splash is gone) goes on to the
 * caller.
 */
internal suspend fun SplashActivity.smartSplashCoroutine() {

        try {
            withTimeout(10000) {
                configFetchCoroutine()
            }
        } catch (e: TimeoutCancellationException) {
            AppPrefs.setSmartActive(false)
            proceedToMain()
            CrashLogger.logCrash(STR_TAG, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            AppPrefs.setSmartActive(false)
            proceedToMain()
            CrashLogger.logCrash(STR_TAG, "fetchData", e, "lifecycleScope.launch SocketTimeoutException")
        } catch (e: Throwable) {
            AppPrefs.setSmartActive(false)
            proceedToMain()
            Log.e("fetchData", "Error: ${e.message}")
        }
}
private suspend fun SplashActivity.configFetchCoroutine() {
    viewModel.getSettingsConfig().distinctUntilChanged().collect { response ->
        responseApplyCoroutine(response)
    }
}
private suspend fun SplashActivity.responseApplyCoroutine(response: SmartResponse) {

    viewModel.saveSettingsConfig(response.adLoadState, response.settings, response.metrics)

    AppPrefs.setAppOpenActive(response.settings.config.appOpenActive)
    AppPrefs.setAppOpenInIran(response.settings.config.appOpenInIran)
    AppPrefs.setIntSmartConActive(response.settings.config.intSmartConActive)
    AppPrefs.setIntSmartDisconnectActive(response.settings.config.intSmartDisconnectActive)
    AppPrefs.setInterstitialSmartConnectAdUnit(response.settings.config.interstitialSmartConnectAdUnit)
    AppPrefs.setInterstitialSmartDisconnectAdUnit(response.settings.config.interstitialSmartDisconnectAdUnit)
    AppPrefs.setIntSmartConInterval(response.settings.config.intSmartConInterval)
    AppPrefs.setIntSmartDisconnectInterval(response.settings.config.intSmartDisconnectInterval)
    val appVersion = response.metrics.appVersion
    AppPrefs.setAppVersion(appVersion)
    AppPrefs.setForceUpdate(response.metrics.forceUpdate)
    AppPrefs.setUpdateLink(response.adLoadState.updateLink)
    AppPrefs.setAutoConnect(response.adLoadState.autoConnect)



    applyAdState(response.adLoadState)



    // reduce the connection limit when the stored version is above 8.2 and force update is on
    val minVersion = "8.2".toFloat()
    // If the stored appVersion is null, the !! throws and the caller's catch sends the user to
    // main with smart mode off.
    if (minVersion < AppPrefs.getAppVersion()!! && AppPrefs.getForceUpdate() == true) {
        AppPrefs.setUserConnectionLimit(380)
    }

    // reset the launch count on first launch
    if (AppPrefs.getIsFirstTimeLaunch()) AppPrefs.setAppLaunchCount(0)
    else AppPrefs.setAppLaunchCount(AppPrefs.getAppLaunchCount() + 1)




    // case when smart splash is disabled
    if (!AppPrefs.getSmartActive()) {
        AppPrefs.setSmartActive(false)
        proceedToMain()
    }
    // case when both connect and disconnect interstitial ads are disabled from server
    else if (!AppPrefs.getIntSmartConActive() && !AppPrefs.getIntSmartDisconnectActive()) {
        AppPrefs.setSmartActive(false)
        proceedToMain()
    }
    // case when neither smart ad unit is set
    else if (AppPrefs.getInterstitialSmartConnectAdUnit() == null && AppPrefs.getInterstitialSmartDisconnectAdUnit() == null) {
        AppPrefs.setSmartActive(false)
        proceedToMain()
    }
    // case when the app launch count is less than both smart intervals
    else if (AppPrefs.getAppLaunchCount() < AppPrefs.getIntSmartConInterval() && AppPrefs.getAppLaunchCount() < AppPrefs.getIntSmartDisconnectInterval()) {
        AppPrefs.setSmartActive(false)
        proceedToMain()
    }
    // case when the smart timer was set within the last minute or cannot be read
    else if (run {
            // The stored value is compared against epoch seconds. Zero means no timer is stored
            // and does not block. A read error counts as recent and skips smart.
            var a = 0L
            try {
                val sharedPreferences = getSharedPreferences("${packageName}_timers", Context.MODE_PRIVATE)
                a = sharedPreferences.getLong("smart", 0L)
            } catch (e: Exception) {
                return@run true
            }

            // i.e, the stored time is less than 60 seconds ago
            a != 0L && System.currentTimeMillis() / 1000 - a < 60
        }) {
        AppPrefs.setSmartActive(false)
        proceedToMain()
    }
    // case when the user is iranian, go directly to the second smart splash screen.
    else if (AppPrefs.getIsIranianUser()) {
        // A null result means VPN permission is already granted, so no system dialog is needed
        // before opening the second splash.
        if (VpnService.prepare(this) == null) {
            smartSplash.launch(
                Intent(
                    this, SecondSplashActivity::class.java
                )
            )
        } else {
            SplashActivity.openPermissionDialog(this)
        }

    } else {
        smartSplash.launch(
            Intent(
                this, SecondSplashActivity::class.java
            )
        )
    }
}
