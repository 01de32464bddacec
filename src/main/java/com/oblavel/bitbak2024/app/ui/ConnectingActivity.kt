/*
 * Runs the screen shown while a VPN connection is being set up. It either waits for a delay
 * measurement or decides at once, may load a connect interstitial, and then either hands off with
 * a broadcast and closes or shows a cannot-connect state. In the VPN-loaded mode, onCreate asks
 * the service for a measurement (message 6), and mMsgReceiver handles the key 61 reply, which
 * leads to proceedAfterDelay. Otherwise onCreate chooses between the ad and showConnectedState
 * itself. Buttons, the exit dialog and a configurable timeout end in one of three broadcasts:
 * connect, mark connected, or stop and disconnect. The flags requestConnect and
 * cannotConnectInitiate decide whether onStop also disconnects.
 */
package com.oblavel.bitbak2024.app.ui

import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads.AdEvents
import events.ConnectEvent
import events.RxBus
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ButtonImageBinding
import app.ui.binding.MainScreenBinding
import app.ads.CrashLogger
import app.prefs.AppPrefs
import java.util.Locale

/**
 * Extends the Hilt-generated base, so injection happens inside super.onCreate before the rest of
 * onCreate runs.
 */
class ConnectingActivity : Hilt_ConnectingActivity(), OnUserEarnedRewardListener {

    private val logTag = "ConnectingActivity"
    /**
     * Set in onCreate and cleared in onDestroy. The binding getter throws if read outside that
     * window, so delayed callbacks that touch views depend on running between the two.
     */
    private var _binding: MainScreenBinding? = null
    private val binding: MainScreenBinding
        get() = _binding!!
    /**
     * Holds the loaded connect interstitial from load until the main button or exit dialog shows
     * it. The companion accessors let other classes read and replace it, and onDestroy drops it.
     */
    internal var mInterstitialAd: InterstitialAd? = null
    /**
     * Set only in onDestroy. proceedAfterDelay checks it because it runs from a delayed post that
     * can outlive the screen.
     */
    private var destroyed = false
    /**
     * Filled by the success path in mMsgReceiver or by changeUIstateToCannotConnect, so
     * showConnectedState checks isInitialized before reading it.
     */
    lateinit var connectionText: String
    /**
     * Set by changeUIstateToCannotConnect. It makes the next main-button click retry or open the
     * server list instead of connecting.
     */
    private var failed = false
    /**
     * Set by showConnectedState even when no network is present. It stops onConnectTimeout from
     * acting and switches the back button to its connected branch.
     */
    private var connected = false

    /**
     * Last value from the key 61 broadcast, parsed as a Long. -1 and 0 count as no result. It
     * stays 0 in the mode that never asks for a measurement, so the 8000 limit in
     * continueWithoutAd passes there.
     */
    var delayTime: Long = 0
    /**
     * Set true only by the back button on a connected screen and cleared by the main button. While
     * true, onStop does not disconnect. Java sees its getter as isCannotConnect.
     */
    @get:JvmName("isCannotConnect")
    var cannotConnectInitiate: Boolean = false
        private set
    /**
     * Set only in cancelConnectedFromDialog, just before the interstitial is shown. It is readable
     * from outside and writable only here.
     */
    var disconnectAfterAd: Boolean = false
        private set
    /**
     * Makes the success toast and the delayed proceedAfterDelay happen once, even if several key
     * 61 broadcasts arrive with a usable value.
     */
    private var delayShow = false
    /**
     * Once true, onStop no longer sends the stop broadcast. It is set by every button, timeout or
     * hand-off path that leaves the connection running, and cleared only by the connected
     * back-button branch.
     */
    private var requestConnect = false
    /**
     * Set by showConnectingState. The next back press then just closes the screen and clears it.
     */
    private var uiReset = false

    internal var adType: String = "ConnectingActivity"

    // Number of retried delay measurements that returned no usable value
    private var mStatusDelayMsg = 0

    /**
     * Wraps the base context in one whose configuration uses the app's language, so every string
     * this screen loads, including the delay message, resolves in it. Locale.setDefault also
     * changes the process-wide default. With no configuration or no new context, the original
     * context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        var context: Context? = newBase
        val locale = Locale(App.getLanguage())
        Locale.setDefault(locale)
        val configuration = context?.resources?.configuration
        if (configuration != null) {
            configuration.setLocale(locale)
            val localeUpdatedContext = context!!.createConfigurationContext(configuration)
            if (localeUpdatedContext != null) {
                context = localeUpdatedContext
            }
        }
        super.attachBaseContext(context)
    }

    /**
     * Reacts only to key 61. Any other key, or a missing extra read as 0, is ignored.
     */
    private val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra("key", 0)) {
                // Delay measurement finished
                61 -> {
                    binding
                    try {
                        Log.e("mMsgReceiver", "ConnectingActivity MSG_MEASURE_DELAY_SUCCESS : " + intent.getStringExtra("content"))
                        // A missing or non-numeric content throws. The catch logs it and leaves
                        // the screen waiting.
                        delayTime = intent.getStringExtra("content")!!.toLong()
                        // Re-requests the measurement while the result is -1 or 0, at most four
                        // times. After four retries mStatusDelayMsg is 4 and the value falls
                        // through. For example, a fifth -1 reaches the else branch and shows
                        // cannot connect, while a fifth 0 passes the check below as a success.
                        if ((delayTime == -1L || delayTime.toInt() == 0) && (mStatusDelayMsg < 4)) {
                            V2RayServiceManager.sendMsgToService(this@ConnectingActivity, 6)
                            mStatusDelayMsg++
                            return
                        }
                        // Only measured values below 8000 are accepted. 8000 and above, and -1,
                        // end in the cannot-connect state.
                        if (delayTime != -1L && delayTime < 8000) {
                            if (delayShow) return
                            delayShow = true

                            val message = getString(R.string.wl_connected_using_auto_connect, delayTime)
                            connectionText = message
                            Toast.makeText(this@ConnectingActivity, message, Toast.LENGTH_LONG).show()

                            // proceedAfterDelay runs 2 seconds later on the main thread, after the
                            // toast has started showing.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { proceedAfterDelay() }, 2000
                            )
                        } else {
                            changeUIstateToCannotConnect()
                        }
                    } catch (ex: Exception) {
                        CrashLogger.logCrash("ConnectingActivity", "mMsgReceiver", ex, "")
                    }
                }

                else -> {

                }
            }
        }
    }

    // True when the active network uses cellular, Wi-Fi or VPN transport
    @Suppress("NOTHING_TO_INLINE")
    private inline fun isNetworkAvailable(): Boolean {
        // No active network returns false at once. A null capabilities object throws on !! and is
        // caught, also giving false. Transports other than cellular, Wi-Fi and VPN, such as
        // Ethernet, count as unavailable.
        val activeConnectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = activeConnectivityManager.activeNetwork ?: return false
        return try {
            val networkCapabilities =
                activeConnectivityManager.getNetworkCapabilities(activeNetwork)
            networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } catch (ex: Exception) {
            false
        }
    }

    // The connect ad is skipped when the last connection was less than a minute ago
    @Suppress("NOTHING_TO_INLINE")
    private inline fun isConnectAdAllowed(): Boolean {
        return try {
            // The stored time is in seconds, so the current time is divided by 1000 before
            // comparing. For example, a stored 1000 against a current 1030 gives 30, which is
            // under 60, so no ad. A stored 0 allows the ad. Any error disallows it.
            val lastConnect = getSharedPreferences(packageName + "_timers", 0).getLong("connect", 0L)
            !(lastConnect != 0L && System.currentTimeMillis() / 1000L - lastConnect < 60L)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Hides the waiting view and does nothing more if there is no network or AppPrefs already
     * marks a connection. Within a minute of the last connect it goes straight to the connected
     * state. Otherwise it loads the ad, or, with the ad switched off or no ad unit, hands off
     * through continueWithoutAd.
     */
    private fun proceedAfterDelay() {
        try {
            if (!destroyed) {
                binding.waitingView.visibility = View.GONE
                if (isNetworkAvailable() && !AppPrefs.getConnectionStatus()) {
                    if (!isConnectAdAllowed()) {
                        showConnectedState()
                    } else if (AppPrefs.getIntConActive() && AppPrefs.getInterstitialConnectAdUnit() != null) {
                        loadInterstitialConnectByVPN()
                    } else {
                        continueWithoutAd()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reveals the main button in green plus the back button so the user can complete the step.
     * Views change only when a network is present, but connected is set regardless.
     */
    fun showConnectedState() {
        connected = true
        if (isNetworkAvailable()) {
            binding.footerText.text = resources.getString(R.string.connected_btn_faq)
            binding.loadingAnimationView.visibility = View.GONE
            binding.btnMain.visibility = View.VISIBLE
            binding.btnMain.setTextColor(Color.GREEN)
            binding.btnBackMain.visibility = View.VISIBLE
            if (::connectionText.isInitialized) {
                binding.connectionText.visibility = View.VISIBLE
                binding.connectionText.text = connectionText
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("LCM", "ConnectingActivity -> onCreate")

        // From Android 9, each process that uses WebView needs its own data directory. A process
        // whose name differs from the package name gets that name as a suffix, which must happen
        // before any WebView is created in it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses.find { it.pid == Process.myPid() }?.processName

            if (packageName != processName) {
                processName?.let {
                    WebView.setDataDirectorySuffix(it)
                }
            }
        }
        try {
            _binding = MainScreenBinding.inflate(layoutInflater)
            try {
                // Keeps the screen on while the connection is pending. Both buttons start
                // invisible and appear only through showConnectedState or the cannot-connect
                // state.
                this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                setContentView(binding.root)
                binding.btnBackMain.visibility = View.INVISIBLE
                binding.btnMain.visibility = View.INVISIBLE
                try {
                    // Only on Android 8.0 (API 26) is the orientation left unspecified; elsewhere
                    // it is locked to portrait. A failure here is logged and onCreate carries on.
                    requestedOrientation =
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (ex: Exception) {
                    CrashLogger.logCrash(logTag, "OnCreate", ex, "")
                }
                // Registered as not exported, so only broadcasts sent from inside the app reach
                // mMsgReceiver. It is unregistered in onDestroy.
                ContextCompat.registerReceiver(
                    this,
                    mMsgReceiver,
                    IntentFilter("com.chekvpn.vpn2024.action.activity"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                AppPrefs.setIsConnectingActivityNotSeen(true)
                // Reset so a new instance starts with the success toast allowed.
                destroyed = false
                delayShow = false
                if (intent.hasExtra("Config")) {
                    intent.getStringExtra("Config")!!
                }
                binding.footerText.text = resources.getString(R.string.connecting_text_footer)
            } catch (e: Exception) {
                CrashLogger.logCrash(logTag, "onCreate", e, "")
            }

        } catch (ex: Exception) {
            CrashLogger.logCrash(logTag, "onCreate", ex, "")
        }
        binding.btnMain.setOnClickListener { onMainButtonClick() }
        binding.btnBackMain.setOnClickListener { onBackButtonClick() }
        binding.btnShare.setOnClickListener { shareApp() }

        // When the VPN is not running (getLoadAdsByVpn() false), the ad or connected state is
        // decided now. Otherwise this waits for the key 61 broadcast, and waitingView stays
        // visible until proceedAfterDelay hides it.
        if (!AppPrefs.getLoadAdsByVpn()) {
            if (isNetworkAvailable()) {
                if (AppPrefs.getIntConActive() && AppPrefs.getInterstitialConnectAdUnit() != null) {
                    // Unlike proceedAfterDelay, this checks the ad switch and unit before the
                    // one-minute rule. Either order ends in showConnectedState when the ad is not
                    // used.
                    if (isConnectAdAllowed()) {
                        loadInterstitialConnectWithoutVPN()
                    } else {
                        showConnectedState()
                    }
                } else {
                    showConnectedState()
                }
            }
            // Hidden even without a network, so in this mode the waiting view never stays visible
            // after onCreate.
            binding.waitingView.visibility = View.GONE
        } else {
            // Asks the service for a delay measurement. The answer arrives as a key 61 broadcast.
            V2RayServiceManager.sendMsgToService(this, 6)
        }

        // getConnectDelay is in seconds. A value of 5 schedules onConnectTimeout after 5000 ms,
        // and zero or below schedules nothing.
        if (AppPrefs.getConnectDelay() > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                onConnectTimeout()
            }, (AppPrefs.getConnectDelay() * 1000).toLong())
        }
    }

    /**
     * Results go to ConnectingInterstitialLoadCallback. The request event is logged as soon as the
     * load call returns, whatever the outcome. A null ad unit throws on !! and is logged, which is
     * why callers check it first.
     */
    private fun loadInterstitialConnectWithoutVPN() {
        try {
            val adUnitId = AppPrefs.getInterstitialConnectAdUnit()!!
            val request = AdManagerAdRequest.Builder().build()
            InterstitialAd.load(this, adUnitId, request, ConnectingInterstitialLoadCallback(this))
            val bundle = Bundle()
            bundle.putString("label", "Interstitial")
            bundle.putString("detail", "WithOutVPN")
            FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("IntConReqLoad8.2", bundle)
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "loadInterstitialConnectWithoutVPN", e, "")
        }
    }

    /**
     * On failure it clears any stored ad and hands off through continueWithoutAd. On success it
     * stores the ad with ConnectingVpnAdCallback attached and shows the connected state, leaving
     * the ad to be shown from the main button or the exit dialog.
     */
    private fun loadInterstitialConnectByVPN() {
        try {
            val adUnitId = AppPrefs.getInterstitialConnectAdUnit()!!
            val request = AdManagerAdRequest.Builder().build()
            InterstitialAd.load(this, adUnitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    val error = "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message
                    val detail = "ByVPN - Error: $error"
                    val bundle = AdEvents.params("label", "Interstitial", "detail", detail)
                    AdEvents.log("IntConAdFailedToLoad8.2", bundle)
                    mInterstitialAd = null
                    continueWithoutAd()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    val bundle = Bundle()
                    bundle.putString("label", "Interstitial")
                    bundle.putString("detail", "ByVPN")
                    AdEvents.log("IntConAdLoaded8.2", bundle)
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback =
                        ConnectingVpnAdCallback(this@ConnectingActivity)
                    showConnectedState()
                }
            })
            val bundle = Bundle()
            bundle.putString("label", "Interstitial")
            bundle.putString("detail", "ByVPN")
            FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("IntConReqLoad8.2", bundle)
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "loadInterstitialConnectByVPN", e, "")
        }
    }

    /**
     * Does nothing when no ad is stored.
     */
    private fun showInterstitial() {
        mInterstitialAd?.show(this)
    }

    /**
     * At or under 8000 the hand-off goes ahead. requestConnect is set first so the onStop that
     * follows finishing does not disconnect. The connected broadcast is sent only while this
     * screen is the top activity, and the screen closes. Above 8000 it shows cannot connect
     * instead.
     */
    internal fun continueWithoutAd() {
        if (delayTime <= 8000L) {
            requestConnect = true
            if (isAppInForeground()) {
                sendBroadcast(Intent("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"))
            }
            finishActivity()
        } else {
            changeUIstateToCannotConnect()
        }
    }

    /**
     * destroyed lets a pending proceedAfterDelay skip its work. The receiver registered in
     * onCreate is removed before the base class is torn down.
     */
    override fun onDestroy() {
        Log.d("LCM", "ConnectingActivity -> onDestroy")
        _binding = null
        mInterstitialAd = null
        destroyed = true
        unregisterReceiver(mMsgReceiver)
        super.onDestroy()
    }

    /**
     * Reward events are accepted and ignored.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    override fun onPause() {
        super.onPause()
        Log.d("LCM", "ConnectingActivity -> onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("LCM", "ConnectingActivity -> onResume")
        AppPrefs.setIsConnectingActivityNotSeen(true)
    }

    override fun onStop() {
        super.onStop()
        Log.d("LCM", "ConnectingActivity -> onStop")
        // Disconnects on leaving unless a connection was requested or the exit dialog took over
        if (!requestConnect && !cannotConnectInitiate) {
            // For example, pressing Home while still waiting for the measurement sends the stop
            // broadcast and closes the screen.
            sendBroadcast(Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"))
            finishActivity()
        }
    }

    // Leaving is only possible through the screen's own buttons
    override fun onBackPressed() {
    }

    /**
     * Looks only at the single top task and compares its top activity class name with this class.
     * Any other activity on top, or an empty task list, gives false.
     */
    internal fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(1)
        if (tasks.isNotEmpty()) {
            val topActivity = tasks[0].topActivity
            return topActivity != null && topActivity.className == ConnectingActivity::class.java.name
        }
        return false
    }

    /**
     * Builds the problem text from the delay (for example -1 when the measurement failed) and
     * turns the main button into a red retry button, removing the back button. With auto connect
     * on, the button is hidden and the retry runs by itself 1.5 s later through onMainButtonClick,
     * whose failed branch publishes ConnectEvent. With it off, the service is told to stop and the
     * user must press retry.
     */
    private fun changeUIstateToCannotConnect() {
        try {
            connectionText =
                getString(R.string.wl_connect_problem_detail, delayTime.toString())
            binding.btnMain.text = getString(R.string.again_connect)
            binding.btnMain.visibility = View.VISIBLE
            binding.btnBackMain.visibility = View.GONE
            binding.btnMain.setTextColor(Color.RED)
            binding.footerText.text = getString(R.string.cannot_connect)
            binding.connectAnimationView.visibility = View.VISIBLE
            binding.loadingAnimationView.visibility = View.GONE
            failed = true
            binding.connectionText.visibility = View.VISIBLE
            binding.connectionText.text = connectionText
            if (AppPrefs.getAutoConnect()) {
                binding.btnMain.visibility = View.GONE
                Handler(Looper.getMainLooper()).postDelayed({
                    onMainButtonClick()
                }, 1500)
            } else {
                sendBroadcast(Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"))
            }
        } catch (ex: Exception) {
            CrashLogger.logCrash("ConnectingActivity", "changeUIstateToCannotConnect", ex, "")
        }
    }

    /**
     * Puts the screen back into its connecting layout and sets uiReset, so the next back press
     * simply closes.
     */
    internal fun showConnectingState() {
        uiReset = true
        binding.btnBackMain.visibility = View.VISIBLE
        binding.loadingAnimationView.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.connectAnimationView.visibility = View.GONE
        binding.footerText.visibility = View.GONE
        binding.connectionText.visibility = View.GONE
        binding.btnMain.visibility = View.GONE
        binding.firstBanner.visibility = View.VISIBLE
        binding.btnFaq.visibility = View.VISIBLE
    }

    /**
     * The flags are set before branching, so whatever leaves the screen next, including an ad or
     * ServerActivity, does not trigger the disconnect in onStop. Branches are tried in order. A
     * failed attempt retries through ConnectEvent when auto connect is on, or opens the server
     * list when it is off. Otherwise the stored ad is shown if there is one; if not, the mode's
     * broadcast is sent and the screen closes.
     */
    private fun onMainButtonClick() {
        requestConnect = true
        cannotConnectInitiate = false
        if (failed && AppPrefs.getAutoConnect()) {
            RxBus.publish(ConnectEvent())
            Log.d(logTag, "RX Published -> StartAutoConnectProcess")
            finishActivity()
        } else if (failed && !AppPrefs.getAutoConnect()) {
            finishActivity()
            startActivity(Intent(this, ServerActivity::class.java))
        } else if (AppPrefs.getLoadAdsByVpn()) {
            // In the VPN-loaded mode, a click with no network or an already marked connection does
            // nothing.
            if (isNetworkAvailable() && !AppPrefs.getConnectionStatus()) {
                if (AppPrefs.getIntConActive() && AppPrefs.getInterstitialConnectAdUnit() != null && mInterstitialAd != null) {
                    showInterstitial()
                } else {
                    sendBroadcast(Intent("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"))
                    finishActivity()
                }
            }
        } else if (!AppPrefs.getLoadAdsByVpn()) {
            requestConnect = true
            if (AppPrefs.getIntConActive() && AppPrefs.getInterstitialConnectAdUnit() != null && mInterstitialAd != null) {
                showInterstitial()
            } else {
                // The non-VPN mode asks for the connection itself, whereas the VPN-loaded branch
                // above only marks the UI connected.
                sendBroadcast(Intent("chulkvpnconnectV2rayBroadCastIntentFilter"))
                finishActivity()
            }
        }
    }

    /**
     * Shares the built-in store link unless AppPrefs holds a non-empty one. The chooser has no
     * title, and errors are logged.
     */
    private fun shareApp() {
        try {
            var link = "https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024"
            val googlePlayLink = AppPrefs.getGooglePlayLink()
            if (!googlePlayLink.isNullOrEmpty()) {
                link = AppPrefs.getGooglePlayLink()!!
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n$link")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "btnShare.onClick", e, "googlePlayLink")
        }
    }

    /**
     * Acts only if the screen is still on top and showConnectedState never ran. It sets
     * requestConnect and sends the same broadcast a main-button click would send in that mode, but
     * leaves the screen open.
     */
    private fun onConnectTimeout() {
        if (isAppInForeground() && !connected) {
            requestConnect = true
            if (!AppPrefs.getLoadAdsByVpn()) {
                sendBroadcast(Intent("chulkvpnconnectV2rayBroadCastIntentFilter"))
            } else {
                sendBroadcast(Intent("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"))
            }
        }
    }

    /**
     * Three cases, in order. After showConnectingState, a press simply closes. Before the
     * connected state, it asks to cancel. Once connected, it sets cannotConnectInitiate so the
     * following onStop keeps the connection, then either asks through the dialog in the VPN-loaded
     * mode or connects and closes directly with finish, which skips the force-update counter.
     */
    private fun onBackButtonClick() {
        if (uiReset) {
            finishActivity()
            uiReset = false
        } else if (!connected) {
            showExitDialog { dialog -> cancelFromDialog(dialog) }
        } else {
            requestConnect = false
            cannotConnectInitiate = true
            if (AppPrefs.getLoadAdsByVpn()) {
                showExitDialog { dialog -> cancelConnectedFromDialog(dialog) }
            } else if (!AppPrefs.getLoadAdsByVpn()) {
                showConnectingState()
                sendBroadcast(Intent("chulkvpnconnectV2rayBroadCastIntentFilter"))
                finish()
            }
        }
    }

    /**
     * Inline with a crossinline callback so the lambda can run inside the click listener. The
     * primary button only dismisses, and the secondary runs onConfirm with the dialog. The content
     * is sized to 90% of the screen width, for example 972 px on a 1080 px wide screen. Back or an
     * outside tap cancels it.
     */
    private inline fun showExitDialog(crossinline onConfirm: (Dialog) -> Unit) {
        try {
            val dialog = Dialog(this)
            dialog.window?.setDimAmount(0.4f)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogBinding = ButtonImageBinding.inflate(dialog.layoutInflater)
            val dialogLayout: View = dialogBinding.container
            dialogBinding.label.text = getString(R.string.cancel_connecting)
            dialogBinding.primaryButton.setOnClickListener { dialog.dismiss() }
            dialogBinding.secondaryButton.setOnClickListener { onConfirm(dialog) }
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.setContentView(dialogBinding.root)
            val layoutParams = dialogLayout.layoutParams
            layoutParams.width = width
            dialogLayout.layoutParams = layoutParams
            dialog.setCancelable(true)
            dialog.show()
        } catch (e: Exception) {
            CrashLogger.logCrash(logTag, "showExitDialog", e, "")
        }
    }

    /**
     * Used before the connected state. It stops the service and closes with finish, not
     * finishActivity. If requestConnect is still false, onStop sends the stop broadcast again.
     */
    private fun cancelFromDialog(dialog: Dialog) {
        dialog.dismiss()
        binding.btnMain.visibility = View.INVISIBLE
        binding.footerText.text = "Canceled by user."
        sendBroadcast(Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"))
        finish()
    }

    /**
     * With a network and no marked connection, it sets disconnectAfterAd and shows the stored ad,
     * or, without an ad, stops the service and closes. With no network or a marked connection it
     * only changes the text and leaves the screen open, and cannotConnectInitiate keeps onStop
     * from disconnecting.
     */
    private fun cancelConnectedFromDialog(dialog: Dialog) {
        dialog.dismiss()
        binding.btnMain.visibility = View.INVISIBLE
        binding.footerText.text = "Canceled by user..."
        if (isNetworkAvailable() && !AppPrefs.getConnectionStatus()) {
            if (AppPrefs.getIntConActive() && AppPrefs.getInterstitialConnectAdUnit() != null && mInterstitialAd != null) {
                disconnectAfterAd = true
                showInterstitial()
            } else {
                sendBroadcast(Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"))
                finishActivity()
            }
        }
    }

    /**
     * Lets other classes keep onStop from disconnecting.
     */
    fun markConnecting() {
        requestConnect = true
    }

    /**
     * Reports requestConnect, the same flag onStop checks.
     */
    fun isAdRequested(): Boolean = requestConnect

    fun finishActivity() {
        // The version is compared as a float. For example, an appVersion of 8.3 with
        // getForceUpdate() true raises forceLimit from 0 to 1, then 1 to 2. A null appVersion
        // throws before finish() is reached.
        val currentVersion = "8.2".toFloat()
        if (currentVersion < AppPrefs.getAppVersion()!! && AppPrefs.getForceUpdate() == true) {
            if (AppPrefs.getForceLimit() == 0) AppPrefs.setForceLimit(1)
            else AppPrefs.setForceLimit(AppPrefs.getForceLimit() + 1)
        }
        finish()
    }

    // The Java listeners and ad callbacks reach the screen through these.
    companion object {
        const val STATE_IDLE = 0

        @JvmStatic
        fun getInterstitialAd(activity: ConnectingActivity): InterstitialAd? = activity.mInterstitialAd

        @JvmStatic
        fun setInterstitialAd(activity: ConnectingActivity, interstitialAd: InterstitialAd?) {
            activity.mInterstitialAd = interstitialAd
        }

        @JvmStatic
        fun callShowConnectingState(activity: ConnectingActivity) = activity.showConnectingState()

        @JvmStatic
        fun callIsTopActivity(activity: ConnectingActivity): Boolean = activity.isAppInForeground()

        /**
         * startConnection and handleActionClick run the same logic as the main and back buttons,
         * including their flag changes.
         */
        @JvmStatic
        fun startConnection(activity: ConnectingActivity) = activity.onMainButtonClick()

        @JvmStatic
        fun handleActionClick(activity: ConnectingActivity) = activity.onBackButtonClick()

        @JvmStatic
        fun shareApp(activity: ConnectingActivity) = activity.shareApp()

        @JvmStatic
        fun cancelDialogWithNetwork(dialog: Dialog, activity: ConnectingActivity) =
            activity.cancelConnectedFromDialog(dialog)

        @JvmStatic
        fun cancelFromDialog(dialog: Dialog, activity: ConnectingActivity) = activity.cancelFromDialog(dialog)
    }
}

// The views of activity_connecting under the names this screen gives them
private val MainScreenBinding.waitingView get() = contentLayout
private val MainScreenBinding.loadingAnimationView get() = loadingBar
private val MainScreenBinding.btnMain get() = primaryButton
private val MainScreenBinding.btnBackMain get() = secondaryButton
private val MainScreenBinding.connectionText get() = bodyText
private val MainScreenBinding.connectAnimationView get() = secondImage
private val MainScreenBinding.firstBanner get() = container
private val MainScreenBinding.btnFaq get() = firstImage
/**
 * The share action is bound to the view the layout calls backButton.
 */
private val MainScreenBinding.btnShare get() = backButton
