/*
 * Runs a second splash that types a random question and answer and, for users flagged by
 * AppPrefs.getIsIranianUser, fetches an encrypted server list, imports one entry, checks VPN
 * permission and starts the V2Ray service before an interstitial; other users go straight to the
 * ad flow. startAdFlow may load the connect interstitial and schedules a repeating tick whose
 * handler, onTimerTick, shows the ad once the shared timerStatus flag is set, or gives up when the
 * counter reaches 12. Load callbacks and ticks share interstitialAd, pendingAd, isAwaitingResult
 * and timerFuture. finishSplash always closes the flow and hands control to
 * ActivityHelper.proceed. The companion functions let helper classes read and set these private
 * members.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import crypto.CryptoUtils
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.splash.SplashViewModel
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import helpers.ActivityHelper
import config.ConfigImporter
import config.ServerConfigManager
import app.ui.binding.LottieLoadingBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.ads.CrashLogger
import app.prefs.AppPrefs
import java.net.SocketTimeoutException
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class SecondSplashActivity : Hilt_SecondSplashActivity() {
    /**
     * Used as the CrashLogger tag in this class and returned by the companion getTag.
     */
    private val tag = "SecondSplashActivity"
    lateinit var binding: LottieLoadingBinding
    /**
     * Handle of the repeating tick from startAdFlow; finishSplash and onPause cancel it so no
     * further tick can run.
     */
    private var timerFuture: ScheduledFuture<*>? = null
    /**
     * One thread, so ticks never overlap each other; onDestroy shuts it down.
     */
    private val timerExecutor = Executors.newSingleThreadScheduledExecutor()
    /**
     * The connect interstitial. onAdLoaded sets it, onAdFailedToLoad and finishSplash clear it,
     * and onTimerTick shows it when it is non-null.
     */
    private var interstitialAd: InterstitialAd? = null
    private val viewModel: SplashViewModel by viewModels()
    /**
     * When false, onPause finishes the activity. It starts true so a pause before any flow begins
     * does nothing. startAdFlow and the server-list success path set it false, and onTimerTick
     * sets it true before showing the ad so that leaving for the ad does not end the activity.
     */
    private var isAwaitingResult = true
    /**
     * Only read and written through the companion accessors; loadAdIfReady starts a load only
     * while it is null.
     */
    private var pendingAd: InterstitialAd? = null
    /**
     * The "MAIN" store is opened on first use, which is in startVpnService when it reads
     * SELECTED_SERVER.
     */
    private val mmkv by lazy { MMKV.mmkvWithID("MAIN") }

    /**
     * Same behaviour as openUrlAlternate; both only delegate to openExternalLink.
     */
    fun openUrl(url: String) {
        openExternalLink(url)
    }

    fun openUrlAlternate(url: String) {
        openExternalLink(url)
    }

    /**
     * SmartConnectRunnable posts each tick of startAdFlow's timer to the main thread. The counter
     * is not advanced here, only reset.
     */
    fun onTimerTick(
        smartConnectStatus: Ref.BooleanRef,
        timerStatus: Ref.BooleanRef,
        timerCounter: Ref.IntRef,
    ) {
        // Both flags set means the ad is ready, or loading was skipped or has failed. timerStatus
        // is cleared first so later ticks take the else branch and cannot show the ad twice. With
        // no ad held, the splash ends at once.
        if (smartConnectStatus.element && timerStatus.element) {
            timerStatus.element = false
            timerCounter.element = 0
            isAwaitingResult = true
            interstitialAd?.let {
                it.show(this)
            } ?: run { finishSplash() }
        } else {
            // Only the exact value 12 ends the wait. It turns smart mode off and finishes without
            // any ad.
            if (timerCounter.element == 12) {
                timerStatus.element = false
                timerCounter.element = 0
                AppPrefs.setSmartActive(false)
                finishSplash()
            }
        }
    }

    fun restartAdFlow() {
        startAdFlow()
    }

    /**
     * VpnService.prepare returns null when this app already holds VPN consent. Otherwise it
     * returns an intent, which is not launched here; the splash ends with smart mode off instead.
     */
    fun checkVpnPermission() {
        try {
            val intent = VpnService.prepare(this)
            if (intent == null) {
                Log.d("VPN_PERMISSION", "VPN permission has GRANTED!")
                startVpnService()
            } else {
                Log.d("VPN_PERMISSION", "Doesn't have VPN permission!")
                Log.d("APP_PERMISSION", "6")
                AppPrefs.setSmartActive(false)
                finishSplash()
            }
        } catch (e: Exception) {
            AppPrefs.setSmartActive(false)
            Log.d("APP_PERMISSION", "7")
            finishSplash()
        }
    }

    /**
     * All three checks must pass. For example, a launch count of 5 with an interval of 3 loads,
     * while a count of 2 with the same interval calls ActivityHelper.onAdSkipped.
     */
    fun loadAdIfReady() {
        if (AppPrefs.getInterstitialSmartDisconnectAdUnit() != null &&
            AppPrefs.getIntSmartDisconnectActive() &&
            AppPrefs.getAppLaunchCount() >= AppPrefs.getIntSmartDisconnectInterval()
        ) {
            val adRequest = AdManagerAdRequest.Builder().build()
            val adUnit = AppPrefs.getInterstitialSmartDisconnectAdUnit()!!
            // The load is skipped while a disconnect ad is already held, so the repeated calls
            // from the load callbacks in startAdFlow do not replace it.
            if (pendingAd == null) {
                InterstitialAd.load(
                    this,
                    adUnit,
                    adRequest,
                    SecondSplashInterstitialLoadCallback(this)
                )
            }
        } else {
            ActivityHelper.onAdSkipped(this)
        }
    }

    fun animateText(
        textView: TextView,
        text: String,
        endAction: (() -> Unit)?,
        duration: Long = 333,
    ) {
        // Empty text returns before any animator exists, so endAction never runs and nothing
        // follows the typing.
        if (text.isEmpty()) return
        // The animated value is a character count from 0 to the full length, which the update
        // listener uses to type the text.
        val animator = ValueAnimator.ofInt(0, text.length)
        // Duration scales per character: a 20-character question at 333 ms takes 6660 ms.
        animator.duration = duration * text.length
        animator.repeatCount = 0
        animator.addUpdateListener(CharacterTypingListener(textView, text))
        animator.addListener(AnimationEndListener(endAction))
        animator.start()
    }

    /**
     * Ends the smart splash 200 ms later, so that the splash that opened it goes on. Timer cancel
     * and shown-ad release happen first so no further tick can show an ad.
     */
    private fun finishSplash() {
        // cancel(true) also interrupts a tick that is running at that moment.
        if (timerFuture != null && !timerFuture!!.isCancelled) {
            timerFuture!!.cancel(true)
        }
        interstitialAd = null
        // startVpnService sets this flag false while the VPN starts; every exit through here sets
        // it true.
        AppPrefs.setSmartAdsScenario(true)
        if (AppPrefs.getSmartActive()) {
            AppPrefs.setSmartActive(false)
        }
        // Posted to the main looper, so it runs on the main thread whichever thread called
        // finishSplash. isAwaitingResult is cleared before proceed, so a pause that follows makes
        // onPause finish this activity.
        Handler(Looper.getMainLooper()).postDelayed({
            clearAwaitingResult()
            ActivityHelper.proceed(this)
        }, 200)
    }

    /**
     * The raw string is imported first. A result of 0 or less counts as nothing imported, and the
     * string is retried after ActivityHelper.decode. remarks is always empty, so the third
     * argument is always true.
     */
    fun importConfig(config: String) {
        try {
            val remarks = ""
            val result = ConfigImporter.importConfig(
                config,
                "",
                remarks.isEmpty()
            )
            if (result <= 0) {
                val decoded = ActivityHelper.decode(
                    config
                )
                ConfigImporter.importConfig(decoded, "", remarks.isEmpty())
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the caller still marks smart mode active and
            // goes on to the permission check.
            CrashLogger.logCrash(tag, "importBatchConfig", e, "")
        }
    }

    /**
     * isAwaitingResult is cleared first, so leaving the screen at any point in the flow finishes
     * it through onPause.
     */
    private fun startAdFlow() {
        isAwaitingResult = false
        try {
            val timerStatus = Ref.BooleanRef()
            // With the connect ad inactive, the flag is set at once and the first tick, at time
            // zero, ends the splash unless an ad is already held.
            if (!AppPrefs.getIntSmartConActive()) timerStatus.element = true
            // Example: launch count 2 with an interval of 5 sets the flag here. The check below
            // needs at least 5, so no load starts and the first tick finishes the splash.
            if (AppPrefs.getAppLaunchCount() <= AppPrefs.getIntSmartConInterval()) timerStatus.element =
                true
            // On first launch the flag is forced false, so the ticks wait for a load callback. The
            // check below starts a load on first launch whatever the count is.
            if (AppPrefs.getIsFirstTimeLaunch()) timerStatus.element = false
            if (AppPrefs.getInterstitialSmartConnectAdUnit() != null) {
                if (AppPrefs.getIntSmartConActive()) {
                    if (AppPrefs.getAppLaunchCount() >= AppPrefs.getIntSmartConInterval() || AppPrefs.getIsFirstTimeLaunch()) {
                        val adRequest = AdManagerAdRequest.Builder().build()
                        val adUnit = AppPrefs.getInterstitialSmartConnectAdUnit()!!
                        // A held ad is reused without a new request, and the flag marks it ready
                        // for the next tick.
                        if (interstitialAd != null) {
                            timerStatus.element = true
                        } else {
                            InterstitialAd.load(
                                this,
                                adUnit,
                                adRequest,
                                object : InterstitialAdLoadCallback() {
                                    // A failed load still releases the wait: with interstitialAd
                                    // null and timerStatus true, the next tick calls finishSplash.
                                    // The disconnect ad may still be requested.
                                    override fun onAdFailedToLoad(adError: LoadAdError) {
                                        try {
                                            val eventBody =
                                                "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                                            val eventBodyWithExp = "ByVPN - Error: $eventBody"
                                            val params = android.os.Bundle().apply {
                                                putString("label", "Interstitial")
                                                putString("detail", eventBodyWithExp)
                                            }
                                            FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext())
                                                .logEvent("8.2", params)
                                            interstitialAd = null
                                            Log.d("SS_AD_UNIT", "onAdFailedToLoad -> null")
                                            timerStatus.element = true
                                            // These checks repeat those in loadAdIfReady, so its
                                            // onAdSkipped branch is never reached from here.
                                            if (AppPrefs.getInterstitialSmartDisconnectAdUnit() != null) {
                                                if (AppPrefs.getIntSmartDisconnectActive()) {
                                                    if (AppPrefs.getAppLaunchCount() >= AppPrefs.getIntSmartDisconnectInterval()) {
                                                        loadAdIfReady()
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                            CrashLogger.logCrash(
                                                tag,
                                                "loadInterstitialConnectByVPN",
                                                e,
                                                "onAdFailedToLoad handling"
                                            )
                                        }
                                    }

                                    // The disconnect ad request starts before this ad is stored.
                                    // timerStatus is set only after the ad and its full-screen
                                    // callback are attached, so the tick that shows it finds it
                                    // complete.
                                    override fun onAdLoaded(ad: InterstitialAd) {
                                        try {
                                            if (AppPrefs.getInterstitialSmartDisconnectAdUnit() != null) {
                                                if (AppPrefs.getIntSmartDisconnectActive()) {
                                                    if (AppPrefs.getAppLaunchCount() >= AppPrefs.getIntSmartDisconnectInterval()) {
                                                        loadAdIfReady()
                                                    }
                                                }
                                            }
                                            val params = android.os.Bundle().apply {
                                                putString("label", "Interstitial")
                                                putString("detail", "ByVPN")
                                            }
                                            FirebaseAnalytics.getInstance(App.AppContextHolder.getAppContext())
                                                .logEvent("8.2", params)
                                            interstitialAd = ad
                                            Log.d("SS_AD_UNIT", "onAdLoaded -> interstitialAd")
                                            interstitialAd?.fullScreenContentCallback =
                                                SecondSplashAdCallback(this@SecondSplashActivity)
                                            timerStatus.element = true
                                        } catch (e: Exception) {
                                            CrashLogger.logCrash(
                                                tag,
                                                "loadInterstitialConnectByVPN",
                                                e,
                                                "onAdLoaded handling"
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
            // Always true here, so only timerStatus decides when a tick shows the ad.
            val smartConnectStatus = Ref.BooleanRef().apply { element = true }
            // Starts at 0, which onTimerTick compares with 12.
            val timerCounter = Ref.IntRef()
            // The activity's single-thread executor runs the ticks: the first at once, then every
            // 3 seconds. It is shut down when the activity is destroyed.
            timerFuture = timerExecutor
                .scheduleAtFixedRate(
                    SmartConnectRunnable(
                        this,
                        smartConnectStatus,
                        timerStatus,
                        timerCounter
                    ),
                    0,
                    3,
                    TimeUnit.SECONDS
                )
        } catch (e: Exception) {
            // Any setup failure ends the splash with smart mode off. This includes scheduling on
            // an executor that onDestroy has already shut down, which throws
            // RejectedExecutionException.
            AppPrefs.setSmartActive(false)
            finishSplash()
        }
    }

    /**
     * Opens the URL in a chosen app and falls back to any handler.
     */
    private fun openExternalLink(urlString: String) {
        val intent: Intent
        try {
            val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent = browseIntent
            when {
                urlString.startsWith("https://instagram.com") -> {
                    intent.setPackage("com.instagram.android")
                }
                urlString.startsWith("http") || urlString.startsWith("googlechrome") -> {
                    intent.setPackage("com.android.chrome")
                }
                urlString.startsWith("market") -> {
                    intent.setPackage("com.android.vending")
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // If the pinned app is not installed, ActivityNotFoundException leads to a retry with the
        // package cleared, so any app that can view the URI may open it. Other errors are only
        // printed.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                intent.setPackage(null)
                startActivity(intent)
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Requires a saved server id. Without one, smart mode is turned off and the splash ends before
     * any service starts.
     */
    private fun startVpnService() {
        try {
            val mainStorage = mmkv
            val guid: String? =
                mainStorage?.decodeString("SELECTED_SERVER")
            if (guid.isNullOrEmpty()) {
                AppPrefs.setSmartActive(false)
                Log.d("APP_PERMISSION", "8")
                finishSplash()
                return
            }
            // The service is started, the ads-scenario flag is lowered, and the message code is
            // sent, in that order; the ad flow then resumes 3 s later.
            V2RayServiceManager.startV2Ray(this, true)
            AppPrefs.setSmartAdsScenario(false)
            V2RayServiceManager.sendMsgToService(this, 9991)
            // isFinishing is checked only when posting. Handler() binds to the calling thread's
            // looper, which is the main one here because checkVpnPermission is posted to the main
            // looper.
            if (!isFinishing) {
                Handler().postDelayed({
                    restartAdFlow()
                }, 3000)
            }
        } catch (e: Exception) {
            AppPrefs.setSmartActive(false)
            Log.d("APP_PERMISSION", "9")
            finishSplash()
            CrashLogger.logCrash(tag, "startV2Ray", e, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LottieLoadingBinding.inflate(layoutInflater).also { binding = it }.root)
        binding.contentLayout.setBackgroundColor(Color.parseColor("#fefae0"))
        binding.image.setImageResource(R.drawable.ic_lamp)
        binding.message.setTextColor(getColor(R.color.textDark))
        binding.layout.setBackgroundResource(R.drawable.bg_letter_mark)
        binding.title.setAnimation("second_splash_anim_chulk.json")

        // The three question and answer pairs come from string resources, so their text follows
        // the device locale.
        val qaList = listOf(
            QaPair(
                getString(R.string.second_splash_q1),
                getString(R.string.second_splash_answer1)
            ),
            QaPair(
                getString(R.string.second_splash_q2),
                getString(R.string.second_splash_answer2)
            ),
            QaPair(
                getString(R.string.second_splash_q3),
                getString(R.string.second_splash_answer3)
            )
        )

        // One of three pairs is picked at random each launch; its question is typed first, then
        // its answer.
        val selectedQa = qaList.random()
        animateText(binding.message, selectedQa.question, ShowAnswerAction(this, selectedQa), 333L)

        // Only these users get the fetch, import and VPN path; all others go directly to
        // startAdFlow.
        if (AppPrefs.getIsIranianUser()) {
            ServerConfigManager.prepare()
            lifecycleScope.launch {
                try {
                    // The 10 s limit covers the whole collection, not just the first result.
                    // Expiry ends up in the TimeoutCancellationException branch.
                    withTimeout(10000) {
                        // distinctUntilChanged drops a result equal to the previous one, and
                        // collectLatest cancels handling of an older result when a newer one
                        // arrives.
                        viewModel.getSmartOperators().distinctUntilChanged().collectLatest { result ->
                            val originalData = CryptoUtils.decrypt(this@SecondSplashActivity, result)
                            // The decrypted text must be a JSON array of strings; a parse failure
                            // is caught by the Throwable branch.
                            val serverList = GsonBuilder()
                                .create()
                                .fromJson<ArrayList<String>>(
                                    originalData,
                                    object : TypeToken<ArrayList<String>>() {}.type
                                )
                            if (serverList.isEmpty()) {
                                AppPrefs.setSmartActive(false)
                                Log.d("APP_PERMISSION", "1")
                                finishSplash()
                            } else {
                                // With startIndex 0 this is nextInt(size), so a list of 4 yields
                                // an index from 0 to 3.
                                val randomIndex =
                                    Random().nextInt(serverList.size - startIndex) + startIndex
                                val selectedConfig = serverList[randomIndex]
                                // Entries starting with "{" are handed to the view model as they
                                // are; anything else goes through importConfig and its decode
                                // retry.
                                if (!selectedConfig.startsWith("{")) importConfig(selectedConfig)
                                else viewModel.addServerConfig(selectedConfig)
                                AppPrefs.setSmartActive(true)
                                // From here a pause finishes the activity. The permission check
                                // runs 1 s later on the main thread.
                                isAwaitingResult = false
                                Handler(Looper.getMainLooper()).postDelayed({
                                    checkVpnPermission()
                                }, 1000)
                            }
                        }
                    }
                } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                    AppPrefs.setSmartActive(false)
                    Log.d("APP_PERMISSION", "2")
                    finishSplash()
                    CrashLogger.logCrash(
                        tag,
                        "fetchData",
                        e,
                        "lifecycleScope.launch TimeoutCancellationException"
                    )
                    e.printStackTrace()
                } catch (e: SocketTimeoutException) {
                    AppPrefs.setSmartActive(false)
                    Log.d("APP_PERMISSION", "3")
                    finishSplash()
                    CrashLogger.logCrash(
                        tag,
                        "fetchData",
                        e,
                        "lifecycleScope.launch SocketTimeoutException"
                    )
                    e.printStackTrace()
                } catch (e: Throwable) {
                    AppPrefs.setSmartActive(false)
                    Log.d("APP_PERMISSION", "4")
                    finishSplash()
                    Log.e("fetchData", "Error: ${e.message}")
                    e.printStackTrace()
                }
            }
        } else {
            startAdFlow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow also interrupts a tick in progress; no further tick can be scheduled on this
        // executor.
        timerExecutor.shutdownNow()
        binding.title.cancelAnimation()
        binding.message.animation = null
        binding.title.animation = null
    }

    override fun onPause() {
        super.onPause()
        // Only runs while the flow is active. isAwaitingResult is reset to true so a second pause
        // does nothing more, and the timer is cancelled before finish so no tick runs afterwards.
        if (!isAwaitingResult) {
            AppPrefs.setSmartActive(false)
            AppPrefs.setSmartActive(false)
            isAwaitingResult = true
            if (timerFuture != null && !timerFuture!!.isCancelled) {
                timerFuture!!.cancel(true)
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applied every time the window regains focus, since the system can clear immersive
        // flags, for example after a dialog.
        if (AppPrefs.getIsIranianUser() && hasFocus) {
            window.decorView.systemUiVisibility = (
                    android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
    }

    /**
     * Called from finishSplash's delayed step, just before ActivityHelper.proceed.
     */
    private fun clearAwaitingResult() {
        isAwaitingResult = false
    }

    companion object {
        /**
         * Lower bound of the random server index in onCreate.
         */
        const val startIndex = 0

        /**
         * These accessors give helper classes, such as the ad callbacks, access to private state
         * without widening its visibility.
         */
        @JvmStatic
        fun getTag(activity: SecondSplashActivity) = activity.tag

        @JvmStatic
        fun getPendingAd(activity: SecondSplashActivity) = activity.pendingAd

        @JvmStatic
        fun setPendingAd(activity: SecondSplashActivity, ad: InterstitialAd?) {
            activity.pendingAd = ad
        }

        @JvmStatic
        fun setInterstitialAd(activity: SecondSplashActivity, ad: InterstitialAd?) {
            activity.interstitialAd = ad
        }

        /**
         * Lets a helper end the splash through the same path as every other exit.
         */
        @JvmStatic
        fun proceedAfterAd(activity: SecondSplashActivity) = activity.finishSplash()
    }
}
