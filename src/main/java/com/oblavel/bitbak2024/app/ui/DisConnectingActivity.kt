/*
 * Runs a disconnect screen that shows a native banner ad, loads a full-screen ad and then lets the
 * user disconnect. onCreate inflates the panel, starts the native ad request, and after one second
 * calls loadDisconnectAd, which loads a rewarded interstitial or an interstitial depending on
 * AppPrefs flags and ad unit ids. The loaded ads are kept in two fields that the companion setters
 * fill. updateConnectionState switches the panel to its disconnect-ready state; it runs when no
 * full-screen ad is configured, after the configured delay, or through continueDisconnect.
 * finishWithAd sends the stop broadcast and shows whichever full-screen ad is stored, or finishes;
 * onDestroy clears every shared field, so later callbacks find null.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.ButtonImageBinding
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.NativeAdBinding
import app.prefs.AppPrefs
import app.ads.CrashLogger

/**
 * Also acts as its own reward listener, passed as the second argument when the rewarded
 * interstitial is shown.
 */
class DisConnectingActivity : Hilt_DisConnectingActivity(), OnUserEarnedRewardListener {
    /**
     * Set in onCreate and nulled in onDestroy; every use goes through !!, so any call that reaches
     * a use after destruction throws.
     */
    private var binding: ButtonPanelBinding? = null

    /**
     * The native ad currently shown. It is destroyed when a newer one replaces it or when the
     * activity is destroyed.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Stays null until it is set through setInterstitialAd; finishWithAd shows it only if it is
     * non-null.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Filled the same way as interstitialAd, and preferred over it in finishWithAd.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private val logTag = "DisConnectingActivity"
    private var adsLogTag = "GoogleAdsLog"


    /**
     * Builds a confirmation dialog from ButtonImageBinding and attaches listeners to both buttons,
     * each given the dialog; any exception is logged and no dialog appears.
     */
    fun showExitDialog() {
        try {
            val dialog = Dialog(this).apply {
                window?.setDimAmount(0.4f) // Adjust the dim amount from 0.0 to 1.0
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val binding = ButtonImageBinding.inflate(dialog.layoutInflater)
            val dialogContainer = binding.container
            val label = binding.label
            label.text = getString(R.string.confirmDisconnect)
            val primaryButton = binding.primaryButton
            primaryButton.setOnClickListener(DialogDismissClickListener2(dialog, 0))

            val secondaryButton = binding.secondaryButton
            val disconnectListener = DisconnectDialogClickListener(dialog, this, 0)
            secondaryButton.setOnClickListener(disconnectListener)

            // Get screen dimensions
            val displayMetrics = resources.displayMetrics
            // The dialog takes 90% of the screen width, e.g. 1080 px wide gives (1080 *
            // 0.9).toInt() = 972 px.
            val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()

            dialog.setContentView(binding.root)
            val layoutParams = dialogContainer.layoutParams
            layoutParams.width = screenWidth
            // The params are assigned back so the view lays out again at the new width.
            dialogContainer.layoutParams = layoutParams

            dialog.setCancelable(true)

            dialog.show()
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "showExitDialog", e, "")
        }
    }

    /**
     * The stop broadcast goes out before any ad decision, so it is sent whether or not an ad
     * follows. When an ad is shown, finish() is not called here and the screen stays behind the
     * ad.
     */
    fun finishWithAd() {
        // The action button is the screen's "Disconnect": the main screen stops the VPN on this.
        sendBroadcast(Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"))
        binding!!.actionButton.visibility = View.INVISIBLE
        binding!!.messageText.setText("Disconnected")
        val adId = AppPrefs.getRewardInterstitialDisConnectAdUnit()
        // Same condition as the first branch of loadDisconnectAd, plus a loaded ad; if any part
        // fails it falls through to the interstitial check.
        if (AppPrefs.getRewIntDisActive() && adId != null) {
            // The local copy allows a smart cast of the mutable field.
            val rewardedInterstitialAd = rewardedInterstitialAd
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd.show(this, this)
                return
            }
        }
        // Needs the flag, a non-null unit id and a loaded ad; if any is missing the activity just
        // finishes.
        if ((AppPrefs.getIntDisActive() && AppPrefs.getInterstitialDisconnectAdUnit() != null) && interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            finish()
        }
    }

    /**
     * Receives each ad the AdLoader built in onCreate delivers. Ads that arrive while the activity
     * is finishing, destroyed or being recreated are not shown.
     */
    fun populateNativeAdView(nativeAd: NativeAd) {
        if (!isDestroyed && !isFinishing && !isChangingConfigurations) {
            // Ensure we only destroy the previous ad if a new one is successfully loaded
            this.nativeAd?.destroy()
            this.nativeAd = nativeAd

            // Inflate the native ad layout
            val nativeAdBinding: NativeAdBinding =
                NativeAdBinding.inflate(layoutInflater)

            // Bind the ad assets to the layout's views
            try {
                val adView: NativeAdView = nativeAdBinding.getRoot()
                val headlineView: TextView = nativeAdBinding.headline
                val mediaView: MediaView = nativeAdBinding.media
                adView.mediaView = mediaView
                adView.headlineView = headlineView
                adView.bodyView = nativeAdBinding.body
                adView.callToActionView = nativeAdBinding.callToAction
                adView.iconView = nativeAdBinding.icon
                adView.priceView = nativeAdBinding.price
                adView.starRatingView = nativeAdBinding.rating
                adView.storeView = nativeAdBinding.store
                adView.advertiserView = nativeAdBinding.advertiser

                // The headline is always set; each optional asset below is hidden when null.
                headlineView.text = nativeAd.headline

                val mediaContent: MediaContent? = nativeAd.mediaContent
                if (mediaContent != null) {
                    mediaView.mediaContent = mediaContent
                }

                if (nativeAd.body == null) {
                    // INVISIBLE keeps the empty slot's space, so the layout does not shift. Only
                    // the icon uses GONE and collapses.
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }

                if (nativeAd.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd.callToAction
                }

                if (nativeAd.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    adView.iconView!!.visibility = View.VISIBLE
                }

                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = nativeAd.price
                }

                if (nativeAd.store == null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = nativeAd.store
                }

                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating =
                        nativeAd.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }

                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad. The SDK will populate the adView's MediaView
                // with the media content from this native ad.
                adView.setNativeAd(nativeAd)

                // Reads the same mediaContent again. A non-null controller implies this value is
                // non-null, which the !! below depends on.
                val videoMediaContent: MediaContent? = nativeAd.mediaContent
                val vc: VideoController? = videoMediaContent?.videoController

                // Attach video lifecycle callbacks when the ad has video content.
                if (vc != null && videoMediaContent!!.hasVideoContent()) {
                    vc.videoLifecycleCallbacks = VideoEndCallback()
                }
            } catch (e: Exception) {
                // A failure while binding assets is only logged; the partly filled view is still
                // placed in the container below.
                CrashLogger.logCrash(logTag, "populateNativeAdView", e, "")
            }

            // Show the ad view in the container
            binding!!.container.removeAllViews()
            binding!!.container.addView(nativeAdBinding.getRoot())
            binding!!.container.setVisibility(View.VISIBLE)
        } else {
            // The ad is not kept, so nothing else would destroy it.
            nativeAd.destroy()
        }
    }

    /**
     * Entry point for the delayed check in onCreate and for the companion's continueDisconnect.
     */
    fun retryConnectivityCheck() {
        updateConnectionState()
    }

    /**
     * Only one full-screen ad is requested. The rewarded interstitial wins when both are active,
     * and the first branch with a flag set and a non-null unit id is taken.
     */
    private fun loadDisconnectAd() {
        val rewardInterstitialAdUnit = AppPrefs.getRewardInterstitialDisConnectAdUnit()
        val interstitialAdUnit = AppPrefs.getInterstitialDisconnectAdUnit()

        when {
            AppPrefs.getRewIntDisActive() && rewardInterstitialAdUnit != null -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                RewardedInterstitialAd.load(
                    this,
                    rewardInterstitialAdUnit,
                    adRequest,
                    DisconnectRewardedInterstitialLoadCallback(this@DisConnectingActivity)
                )
                // Logs an analytics event that records the ad request, with label and detail
                // parameters.
                val disLog = Bundle()
                disLog.putString("label", "RewardedInterstitialDisconnect")
                disLog.putString("detail", "WithoutVPN")
                FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext())
                    .logEvent("RewIntDisReqload8.2", disLog)
            }

            AppPrefs.getIntDisActive() && interstitialAdUnit != null -> {
                val adRequest = AdManagerAdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    interstitialAdUnit,
                    adRequest,
                    DisconnectInterstitialLoadCallback(this@DisConnectingActivity)
                )
                val disLog = Bundle()
                disLog.putString("label", "InterstitialDisconnect")
                disLog.putString("detail", "WithoutVPN")
                FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext())
                    .logEvent("IntDisReqload8.2", disLog)
            }

            else -> {
                // With no full-screen ad configured, the screen moves at once to its
                // disconnect-ready state.
                updateConnectionState()
            }
        }
    }

    /**
     * Only ever moves the UI forward. When no qualifying network is found, nothing changes and the
     * progress bar stays visible.
     */
    private fun updateConnectionState() {
        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            var isConnected = false

            // With no active network, isConnected stays false.
            if (network != null) {
                try {
                    // A null capabilities result throws at !!, and the inner catch turns that into
                    // false.
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network)!!
                    // Any one of cellular, Wi-Fi or VPN is enough, so a network that carries only
                    // a VPN transport still counts.
                    isConnected = networkCapabilities.hasTransport(TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(TRANSPORT_VPN)
                } catch (e: Exception) {
                    isConnected = false
                }
            }
            if (isConnected) {
                binding!!.messageText.text = getString(R.string.canDisconnect)
                binding!!.progressBar.visibility = View.GONE
                binding!!.actionButton.visibility = View.VISIBLE
                binding!!.actionButton.setTextColor(Color.RED)
            }
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "changeStateToCanDisConnect", e, "")
        }
    }


    /**
     * The order of steps is data directory suffix, layout, orientation, delayed full-screen ad
     * load, button listeners, native ad request, then the optional delayed connectivity check.
     */
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Initialize WebView data directory suffix for API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processName: String? = null

            // Finds this process's name by matching its pid against the running app processes.
            for (info: RunningAppProcessInfo in am.runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    processName = info.processName
                    break
                }
            }
            // The main process, whose name equals the package name, keeps the default directory;
            // nothing is set when no name was found.
            if (packageName != processName && processName != null)
                WebView.setDataDirectorySuffix(processName)
        }
        binding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        try {
            // API 26 exactly gets an unspecified orientation; every other level is locked to
            // portrait.
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "OnCreate", e, "")
        }
        // Waits 1000 ms after creation before requesting the full-screen ad.
        Handler(Looper.getMainLooper()).postDelayed({
            loadDisconnectAd()
        }, 1000L)

        binding!!.actionButton.setOnClickListener(SwitchClickListener(0, this))
        binding!!.closeButton.setOnClickListener(MultiActionClickListener(0, this))
        val builder: AdLoader.Builder =
            AdLoader.Builder(this, AppPrefs.getBannerNativeAdUnit1()!!)
        builder.forNativeAd { loadedAd -> populateNativeAdView(loadedAd) }
        val videoOptions: VideoOptions =
            VideoOptions.Builder().setStartMuted(true).build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(NativeBannerAdListener()).build()
        val adRequest = AdManagerAdRequest.Builder().build()
        adLoader.loadAd(adRequest)
        val disLog = Bundle()
        disLog.putString("label", "NativeBanner")
        disLog.putString("detail", "")
        FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext())
            .logEvent("NatDisDialogReqloadAd8.2", disLog)
        // The delay is stored in seconds, e.g. 3 gives 3000 ms. With 0 or less there is no timed
        // check, and the state changes only through loadDisconnectAd's last branch or
        // continueDisconnect.
        if (AppPrefs.getDisConnectDelay() > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                retryConnectivityCheck()
            }, (AppPrefs.getDisConnectDelay() * 1000).toLong())
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The shown native ad is destroyed, and references to the views and loaded ads are dropped so
     * the destroyed activity does not hold them.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        binding = null
        interstitialAd = null
        rewardedInterstitialAd = null
        super.onDestroy()
    }

    /**
     * These accessors let the ad load callbacks read and store the full-screen ads that
     * finishWithAd uses.
     */
    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun getRewardedInterstitialAd(): RewardedInterstitialAd? {
        return rewardedInterstitialAd
    }

    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        this.interstitialAd = interstitialAd
    }

    fun setRewardedInterstitialAd(rewardedInterstitialAd: RewardedInterstitialAd?) {
        this.rewardedInterstitialAd = rewardedInterstitialAd
    }


    companion object {
        const val DEFAULT_VALUE: Int = 0

        // The Java listeners and ad callbacks reach the screen through these.
        @JvmStatic
        fun showExitDialog(activity: DisConnectingActivity) = activity.showExitDialog()

        @JvmStatic
        fun finishWithAd(activity: DisConnectingActivity) = activity.finishWithAd()

        /**
         * Named differently from the instance method; both run updateConnectionState.
         */
        @JvmStatic
        fun continueDisconnect(activity: DisConnectingActivity) = activity.retryConnectivityCheck()

        @JvmStatic
        fun getInterstitialAd(activity: DisConnectingActivity): InterstitialAd? = activity.getInterstitialAd()

        @JvmStatic
        fun setInterstitialAd(activity: DisConnectingActivity, interstitialAd: InterstitialAd?) =
            activity.setInterstitialAd(interstitialAd)

        @JvmStatic
        fun getRewardedInterstitialAd(activity: DisConnectingActivity): RewardedInterstitialAd? =
            activity.getRewardedInterstitialAd()

        @JvmStatic
        fun setRewardedInterstitialAd(activity: DisConnectingActivity, ad: RewardedInterstitialAd?) =
            activity.setRewardedInterstitialAd(ad)
    }
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
}
