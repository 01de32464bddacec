/*
 * Sets up preferences, key-value storage, time-zone data and a device identifier at startup, and
 * runs app-open ads around the splash screen. Lifecycle callbacks registered in onCreate watch the
 * splash activity. When it starts with the connection status flag false, an AppOpenAdManager is
 * created and starts loading an ad, or an "admob-init" local broadcast follows after 500 ms when
 * ads or the ad unit are off. When the flag is true, the Mobile Ads SDK is initialized instead.
 * The splash screen later calls showAppOpenAd, which passes to the manager or completes navigation
 * at once.
 */
package com.oblavel.bitbak2024.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.oblavel.bitbak2024.app.ui.splash.MainNavigationCallback
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import app.di.HiltApplicationBase
import di.AdsInitListener
import app.ads.CrashLogger
import app.prefs.AppPrefs
import com.jakewharton.threetenabp.AndroidThreeTen
import org.threeten.bp.ZoneId
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Locale

class App : HiltApplicationBase(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Created in onActivityStarted and read by showAppOpenAd; it stays null until the splash
     * activity starts with the connection status false, and showAppOpenAd then just runs the
     * callback.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    val adTag = "Admob App Open"
    companion object {
        const val requestCode = 0
        @SuppressLint("StaticFieldLeak")
        private var instance: App? = null
        const val status = 0
        /**
         * Starts as "en" and is replaced in onCreate when a stored locale is non-empty.
         */
        @JvmField var language = "en"
        @JvmStatic fun getLanguage() = language
        fun getAppContext(): App = AppContextHolder.getAppContext()
    }
    object AppContextHolder {
        @JvmStatic fun getAppContext(): App =
            instance ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
        fun setLanguage(lang: String) {
            language = lang
        }
    }

    /**
     * Matches both the class name of the VPN service and this package name among the running
     * services the system reports.
     */
    private fun isVpnServiceRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (V2RayVpnService::class.java.name == service.service.className && service.service.packageName == packageName) {
                return true
            }
        }
        return false
    }


    /**
     * Holds at most one loaded ad. isLoading stops overlapping loads, and isShowingAd stops a
     * second show until clearShowing is called.
     */
    inner class AppOpenAdManager() {
        private var appOpenAd: AppOpenAd? = null
        var isLoading = false
        var isShowingAd = false
        private var loadTime: Long = 0

        /**
         * Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 4 hours ago or
         * earlier is stale. loadTime starts at 0, but isAdAvailable also needs a non-null ad.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000.toLong() 
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        fun loadAd(context: Context) {
            // Returns early while a load is in flight or a fresh ad is cached, so repeated splash
            // starts do not request twice.
            if (isLoading || isAdAvailable()) {
                return
            }
            isLoading = true

            
            val request = AdRequest.Builder().build()
            val bundle = Bundle().apply {
                putString("label", "AppOpen")
                putString("detail", "")
            }
            FirebaseAnalytics.getInstance(AppContextHolder.getAppContext()).logEvent("AppOpenReqloadAd8.2", bundle)

            // The ad unit is read with !!; onActivityStarted checks it is non-null before creating
            // the manager and calling this.
            AppOpenAd.load(
                context , AppPrefs.getAppOpenAdUnit()!!, request,
                object : AppOpenAd.AppOpenAdLoadCallback() {

                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Listeners hear of the load through a local broadcast 500 ms later; the
                        // fields below are set at once, before that broadcast runs.
                        val secondaryIntent = Intent("perform_action")
                            .putExtra("action", "open-app-loaded")
                        val handler3 = Handler()
                        handler3.postDelayed(Runnable {

                            context.run {
                                LocalBroadcastManager.getInstance(this).sendBroadcast(
                                    secondaryIntent
                                )
                            }

                        }, 500)

                        // Recording loadTime here starts the four-hour window checked by
                        // isAdAvailable.
                        appOpenAd = ad
                        isLoading = false
                        loadTime = Date().time

                        val bundle = Bundle().apply {
                            putString("label", "AppOpen")
                            putString("detail", "")
                        }
                        FirebaseAnalytics.getInstance(AppContextHolder.getAppContext()).logEvent("AppOpenAdLoaded8.2", bundle)


                    }

                    // On failure the same admob-init action sent when ads are off is broadcast, so
                    // listeners go on as if there were no ad; appOpenAd keeps whatever it held.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val secondaryIntent = Intent(
                            "perform_action").putExtra(
                            "action",
                            "admob-init"
                        )
                        val handler3 = Handler()
                        handler3.postDelayed(Runnable {

                            context.run {
                                LocalBroadcastManager.getInstance(this).sendBroadcast(
                                    secondaryIntent
                                )


                            }


                        }, 500)
                        // Clearing the flag lets a later splash start load again.
                        isLoading = false
                        val bundle = Bundle().apply {
                            putString("label", "AppOpen")
                            putString("detail", "")
                        }
                        FirebaseAnalytics.getInstance(AppContextHolder.getAppContext()).logEvent("AppOpenAdFailedToLoad8.2", bundle)

                    }
                }
            )
        }

        /**
         * If an ad is on screen, nothing happens and the callback is not called. Without a fresh
         * ad the callback runs at once so navigation is not held up.
         */
        fun showAdIfAvailable(currentActivity: SplashActivity, backHomeCallback: MainNavigationCallback) {
            if (isShowingAd) {
                return
            }
            if (!isAdAvailable()) {
                backHomeCallback.onComplete()
                return
            }

            Log.d(adTag, "Will show ad.")
            // The content callback is set before show and is given this manager and the navigation
            // callback.
            appOpenAd!!.fullScreenContentCallback = AppOpenAdCallback(this, backHomeCallback )

            // Set before show so a call made while the ad is displayed returns early.
            isShowingAd = true
            appOpenAd!!.show(currentActivity)
        }

        /**
         * Passing null makes isAdAvailable false, so the next loadAd call requests a new ad.
         */
        fun setAd(ad: AppOpenAd?) {
            appOpenAd = ad
        }

        /**
         * Until this runs, every showAdIfAvailable call returns without showing or completing.
         */
        fun clearShowing() {
            isShowingAd = false
        }

        

        
    }

    /**
     * Most setup groups sit in their own try, so a failure is logged and the later groups still
     * run.
     */
    override fun onCreate() {
        super.onCreate()

        try {
            AppPrefs.init(this)
            // The stored connection status becomes true when the VPN service is not running;
            // onActivityStarted loads ads only while that status reads false.
            if (!isVpnServiceRunning()) {
                AppPrefs.setConnectionStatus(true)
            }
        }catch (e: Exception) {
            CrashLogger.logCrash("App", "onCreate", e,"")
        }

        registerActivityLifecycleCallbacks(this)

        // Stored only after AppPrefs.init and the service check, so getAppContext throws if
        // anything reached from those calls uses it.
        instance = this
        try {
            MMKV.initialize(this)

        }catch (e: Exception) {
            CrashLogger.logCrash("App", "onCreate", e, "MMKV.initialize(this)")
        }


        try {
            AndroidThreeTen.init(this)
            // The ANDROID_ID is stored only when no non-empty value is saved, so it is kept across
            // launches.
            if (AppPrefs.getUniqueDeviceId().isNullOrEmpty()){
                AppPrefs.setUniqueDeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            }
            if (!AppPrefs.getLanguageLocale().isNullOrEmpty()){
                AppContextHolder.setLanguage(AppPrefs.getLanguageLocale()!!)
            }
            val zoneId = ZoneId.systemDefault().id
            // The flag is true only when the device time zone is Asia/Tehran and the server-set
            // flag is true; any other case writes false, so it is recomputed on each start.
            if (zoneId == "Asia/Tehran" && AppPrefs.getIsIranianUserByServer()) {
                AppPrefs.setIsIranianUser(true)
            }else {
                AppPrefs.setIsIranianUser(false)
            }
        }catch (e: Exception) {
            CrashLogger.logCrash("App", "onCreate", e,"")
        }


    }

    interface OnCompleteCallback {
        fun onComplete()
    }



    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * The class name is compared as a full string, so only the splash activity with this exact
     * name triggers either branch.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity.localClassName == "com.oblavel.bitbak2024.app.ui.splash.SplashActivity" && !AppPrefs.getConnectionStatus()) {

            if (AppPrefs.getShowAdmobAds()) {

                if (AppPrefs.getAppOpenAdUnit() != null && AppPrefs.getAppOpenActive()) {
                    // A new manager replaces the old one unless the old one is showing or loading,
                    // which drops any ad it had cached.
                    if (appOpenAdManager == null || !appOpenAdManager!!.isShowingAd ) {
                        if (appOpenAdManager == null || !appOpenAdManager!!.isLoading) {
                            appOpenAdManager = AppOpenAdManager()
                            appOpenAdManager!!.loadAd(this@App)
                        }
                    }

                }else {
                    // With no ad unit or the app-open ad turned off, listeners get admob-init
                    // after 500 ms, as after a failed load.
                    val secondaryIntent = Intent("perform_action").putExtra(
                        "action",
                        "admob-init"
                    )
                    val handler3 = Handler()
                    handler3.postDelayed(Runnable { LocalBroadcastManager.getInstance(this).sendBroadcast(secondaryIntent) }, 500)

                }


            }else {

                val secondaryIntent = Intent("perform_action").putExtra(
                    "action",
                    "admob-init"
                )
                val handler3 = Handler()
                handler3.postDelayed(Runnable { LocalBroadcastManager.getInstance(this).sendBroadcast(secondaryIntent) }, 500)

            }

        }else if (activity.localClassName == "com.oblavel.bitbak2024.app.ui.splash.SplashActivity"){
            // The ANDROID_ID is MD5-hashed into hex, and each byte is padded to two digits, so
            // 0x0A becomes "0a" rather than "a"; the !! throws if the ID is null.
            val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)!!
            var digest = ""
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(android_id.toByteArray(Charsets.UTF_8))
                val digestage = md.digest()
                val hexString = StringBuffer()
                for (i in digestage.indices) {
                    var h = Integer.toHexString(0xFF and digestage[i].toInt())
                    while (h.length < 2) {
                        h = "0$h"
                    }
                    hexString.append(h)
                }

                digest = hexString.toString()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            // Test device id list; it is not applied to the request configuration below
            listOf(digest.uppercase(Locale.ROOT))


            // An empty configuration is set before initialization, so no custom request settings
            // apply.
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this, AdsInitListener(this))

        }

    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity.localClassName == "com.oblavel.bitbak2024.app.ui.splash.SplashActivity"){

            if (!AppPrefs.getSmartAdsScenario()) {
                if (AppPrefs.getSmartActive()) {
                }
            }

        }
        else if (activity.localClassName == "com.oblavel.bitbak2024.app.ui.home.MainActivity"){

            if (!AppPrefs.getSmartAdsScenario()) {
                if (AppPrefs.getSmartActive()) {
                }
            }

        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    fun showAppOpenAd(currentActivity: SplashActivity,
                       backHomeCallback: MainNavigationCallback ) {


        // No ad is shown on the first launch. Without a manager or an ad, navigation goes on at
        // once.
        if (AppPrefs.getShowAdmobAds() && !AppPrefs.getIsFirstTimeLaunch() && AppPrefs.getAppOpenAdUnit() != null && AppPrefs.getAppOpenActive()) {

            // The elvis branch runs the callback only when the manager is null; otherwise
            // showAdIfAvailable decides whether to show or complete.
            appOpenAdManager?.showAdIfAvailable(currentActivity, backHomeCallback) ?: backHomeCallback.onComplete()
        } else backHomeCallback.onComplete()

    }


    
}
