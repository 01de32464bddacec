/*
 * Runs the launch screen. It records whether the app's VPN service is already running, then reacts
 * to local "perform_action" broadcasts that either start the consent check and address load or
 * show an app-open ad. Consent state moves from UNKNOWN to SHOW_FORM or SKIP through checkGDPR,
 * loadConsentForm and onConsentInfoUpdated. proceedToMain and the VPN permission result read that
 * state to show the form or call scheduleRedirect, which posts launchMainActivity to check the
 * network and run SplashRedirectTask. The VPN permission dialog either opens SecondSplashActivity,
 * whose result calls proceedToMain, or asks the system for permission.
 */
package com.oblavel.bitbak2024.app.ui.splash

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.CrashLogger
import app.prefs.AppPrefs
import app.ui.binding.ButtonPairBinding
import app.ui.binding.LottieStatusBinding
import config.AdLoadState
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.ui.DialogActionClickListener
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import helpers.ActivityHelper
import kotlinx.coroutines.launch
import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.util.Locale

class SplashActivity : Hilt_SplashActivity(){



    /**
     * Set by the first "admob-init" broadcast that passes the earlier checks. Any later one
     * returns before checkGDPR, so the consent request and initAppAddress start at most once per
     * instance.
     */
    var adInitStarted = false
    /**
     * Starts true. While it is false, onPause stops the VPN service and finishes, and an
     * "admob-init" broadcast is ignored if smart mode is active. onPause sets it back to true.
     */
    var pauseHandled = true

    /**
     * Created on first access from MainKvProvider, which opens the MMKV store with ID "MAIN".
     */
    private val mainKv by lazy(MainKvProvider)



    // The InitReceiver will invoke methods on the activity and
// close or update UI.
    private inner class InitReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // getStringExtra returns null when the extra is missing. Kotlin's null-receiver equals
            // then gives false, so such an intent matches neither branch.
            if (intent.getStringExtra("action").equals("admob-init")) {
                // AdMob Mobile App SDK initialized.
                if (!pauseHandled && AppPrefs.getSmartActive())
                {
                    // Smart mode is active and onPause has not yet run its cleanup, so this
                    // broadcast is dropped and adInitStarted stays false for a later one.
                    return
                }

                // onCreate stores false when this package's V2RayVpnService is running, unless the
                // "limited" extra reset it. In that case the splash closes and MainActivity opens
                // without the consent or address steps.
                if(!AppPrefs.getConnectionStatus()){
                    finish()
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainActivity::class.java
                        )
                    )

                    return
                }
                if(adInitStarted)
                    return
                adInitStarted = true
                // Runs before the network check, so the consent request is started even when the
                // no_internet toast below is shown.
                checkGDPR();


                try{
                    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    var hasInternet = false
                    if (network != null) {
                        try {
                            val activeNetwork = connectivityManager.getNetworkCapabilities(network)
                            // Counts a network only if it uses cellular, Wi-Fi or VPN transport.
                            // Null capabilities throw inside the inner try and leave hasInternet
                            // false. An Ethernet-only network, for example, gives false and the
                            // toast.
                            hasInternet = activeNetwork!!.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            ) || activeNetwork.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || activeNetwork.hasTransport(
                                NetworkCapabilities.TRANSPORT_VPN
                            )
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    if (hasInternet) {
                        lifecycleScope.launch {
                            // lifecycleScope cancels this coroutine when the activity is
                            // destroyed.
                            initAppAddress()
                        }

                    } else {
                        Toast.makeText(
                            this@SplashActivity,
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }catch (e:java.lang.Exception){
                    // A failure getting the connectivity service or network also ends in the
                    // no_internet toast, and no retry is scheduled here.
                    Toast.makeText(
                        this@SplashActivity,
                        getString(R.string.no_internet),
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else if (intent.getStringExtra("action").equals("open-app-loaded")) {
                val flags = NO_FLAGS
                // Safe cast: if the application object is not App, the splash goes straight to
                // MainActivity with no ad.
                val myApp = (application as? App)
                if (myApp == null) {
                    finish()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    // showAppOpenAd receives this activity and a MainNavigationCallback built on
                    // it. The splash itself is not finished here.
                    myApp.showAppOpenAd(this@SplashActivity, MainNavigationCallback(this@SplashActivity))
                }
            }
        }
    }


    /**
     * loadConsentForm and onConsentInfoUpdated read it, so they must run after checkGDPR assigns
     * it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set only in onConsentInfoUpdated. showGDPRForm dereferences it with !!.
     */
    private var consentForm: ConsentForm? = null
    /**
     * Stays UNKNOWN until the consent request answers. It becomes SHOW_FORM when a form is loaded
     * and consent is REQUIRED, or SKIP for every other outcome, including errors and exceptions.
     */
    private var consentStatus = _CONSENT_FORM_STATUS_UNKNOWN
    val viewModel: SplashViewModel by viewModels()
    /**
     * Inflated in onCreate and cleared in onDestroy. The delayed callbacks use binding?., so a
     * post that fires after destroy leaves the title alone.
     */
    var binding: LottieStatusBinding? = null
    /**
     * Created in onCreate before onStart registers it. onStart and onDestroy both use !! and rely
     * on that order.
     */
    private var initReceiver: InitReceiver? = null



    /**
     * Tag passed to CrashLogger.logCrash by this class's crash logging.
     */
    val STR_TAG: String = "SplashActivity"


    /**
     * Applies the App.language locale before super so resources resolve in that language. It
     * also changes the process-wide default Locale. Without a configuration, newBase is used
     * unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang: String = App.language
        val locale = Locale(lang)
        Locale.setDefault(locale)
        var context: Context? = newBase
        val configuration: Configuration? = newBase?.resources?.configuration
        if(configuration != null) {
            configuration.setLocale(locale)
            val localizedContext = newBase?.createConfigurationContext(
                configuration
            )
            if (localizedContext != null) {
                context = localizedContext
            }
        }
        super.attachBaseContext(
            context
        )

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val funName = "OnCreate"
        super.onCreate(savedInstanceState);



        // Looks for V2RayVpnService by class name and package among the running services. If it is
        // running, connection status is stored as false, otherwise true; the "admob-init" branch
        // reads this later.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isServiceRunning = false
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (V2RayVpnService::class.java.name == service.service.className) {
                if (service.service.packageName.equals(packageName)) {
                    isServiceRunning = true
                    break
                }
            }
        }
        if (isServiceRunning) {
            AppPrefs.setConnectionStatus(false)
        } else {
            AppPrefs.setConnectionStatus(true)
        }
        initReceiver = InitReceiver()
        // Registered in onCreate because activity result launchers must be registered before the
        // activity reaches STARTED. Denial reopens the permission dialog. Approval follows the
        // same consent branching as proceedToMain, including the single 5000 ms recheck while
        // UNKNOWN, and does not open SecondSplashActivity.
        requestVpnPermission = registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            if(result.resultCode != RESULT_OK){
                showPermissionDialog()
            }
            else{
                if (consentStatus == _CONSENT_FORM_STATUS_SHOW_FORM) {
                    binding!!.title.text = getString(R.string.lbl_awaiting)
                    runOnUiThread(ConsentFormLoadTask(this))
                }
                else if(consentStatus == _CONSENT_FORM_STATUS_SKIP){
                    binding!!.title.text = getString(R.string.lbl_awaiting)
                    scheduleRedirect()
                }
                else
                {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (consentStatus == _CONSENT_FORM_STATUS_SHOW_FORM) {
                                binding?.title?.text = getString(R.string.lbl_awaiting)
                                runOnUiThread(ConsentFormLoadTask(this))
                            } else {
                                scheduleRedirect()
                            }
                        },
                        5000
                    )
                }
            }
        }
        val extras = intent.extras
        // A "limited" launch stops the VPN service and sets connection status true, overriding the
        // value just stored from the service scan.
        if(extras != null && extras.getString("limited") == "true"){
            ActivityHelper.stopVpnService(this)
            AppPrefs.setConnectionStatus(true)
        }

        try {
            binding = LottieStatusBinding.inflate(layoutInflater);
            // The smart ads scenario is true while the layout is set up and reset to false at the
            // end. An exception in between leaves it true.
            AppPrefs.setSmartAdsScenario(true);
            // API 30 and up hides the status and navigation bars through WindowInsetsController.
            // Older releases use the no-title feature and FLAG_FULLSCREEN, and
            // requestWindowFeature has to come before setContentView below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val wic = window.decorView.windowInsetsController
                wic?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setContentView(binding!!.root)
            try {
                // Portrait on every release except API 26, which gets UNSPECIFIED. Any exception
                // from the setter is logged and layout setup continues.
                requestedOrientation =
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (exception: Exception) {
                CrashLogger.logCrash(STR_TAG, funName, exception, "requestedOrientation")
            }

            // The subtitle is the localized version label plus the fixed text " 8.2".
            var text  = resources.getString(R.string.version) + " 8.2"
            binding!!.subtitle.text=text
            binding!!.image.setImageResource(R.drawable.main_logo_2024)
            binding!!.title.text=getString(R.string.lbl_acquiring_connection)

            AppPrefs.setSmartAdsScenario(false);
        }  catch (exception: Exception)
        {
            CrashLogger.logCrash(STR_TAG, "onCreate", exception, "")
        }

    }




    /**
     * unregisterReceiver drops the filter that onStart registered.
     */
    override fun onDestroy() {
        // Cleared before super so later delayed callbacks see null. The unregister below needs
        // initReceiver, which onCreate sets.
        binding = null
        super.onDestroy()
        val manager = LocalBroadcastManager.getInstance(this)
        manager.unregisterReceiver(initReceiver!!)
    }
    override fun onPause() {
        super.onPause()
        // Acts once per period in which pauseHandled is false: it clears smart mode, stops the VPN
        // service and finishes the splash, so leaving the screen ends it.
        if (!pauseHandled) {
            AppPrefs.setSmartActive(false)
            ActivityHelper.stopVpnService(this)
            AppPrefs.setSmartActive(false)
            pauseHandled = true
            finish()
        }
    }





    override fun onStart() {
        super.onStart()
        val manager = LocalBroadcastManager.getInstance(this)
        // Local broadcasts with action "perform_action". The "action" extra picks the branch in
        // InitReceiver. A restart registers it anew, not a second time.
        manager.unregisterReceiver(initReceiver!!)
        manager.registerReceiver(initReceiver!!,
            IntentFilter("perform_action"));
    }
    private fun checkGDPR() {
        val funName = "checkGDPR"
        try {
            val params = ConsentRequestParameters.Builder().build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // On success, loadConsentForm decides the status; on failure, onGdprLoadError sets
            // SKIP. Both callbacks arrive later, so consentStatus stays UNKNOWN in the meantime.
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                { loadConsentForm() },
                { error -> onGdprLoadError(error) }
            )
        } catch (exception: Exception) {
            // A synchronous exception also means SKIP, so the waiting branches redirect instead of
            // showing a form.
            consentStatus = _CONSENT_FORM_STATUS_SKIP
            CrashLogger.logCrash(STR_TAG, funName, exception, "")
        }
    }

    // Resolves host names to IPv4 addresses only.
    class Ipv4OnlyDns : Dns {
        /**
         * Dns.SYSTEM throws UnknownHostException when nothing resolves. A host with only IPv6
         * addresses gives an empty list here.
         */
        override fun lookup(hostname: String): List<InetAddress> {
            return Dns.SYSTEM.lookup(hostname)
                .filterIsInstance<Inet4Address>()
        }
    }



    /**
     * Posted with runOnUiThread so showGDPRForm runs on the main thread. Callers post it only when
     * consentStatus is SHOW_FORM, which is set only after consentForm is stored.
     */
    private class ConsentFormLoadTask constructor(private val activity: SplashActivity) : Runnable {
        override fun run() {
            activity.showGDPRForm()
        }
    }


    /**
     * Stores whether ads load through the VPN. It is true if loadByVpnForAll is set, or if the
     * flag for the user's group (Iranian or not) is set, and false otherwise. For example, an
     * Iranian user with forIran true gives true, while a non-Iranian user with forOthers false
     * gives false.
     */
    fun applyAdState(status : AdLoadState) {
        val funName = "setupLoadAdsMode"
        try {
            if (status.loadByVpnForAll) {
                AppPrefs.setLoadAdsByVpn(true)
            }
            else if (AppPrefs.getIsIranianUser() && status.loadByVpnForIran) {
                AppPrefs.setLoadAdsByVpn(true)
            }
            else if (!AppPrefs.getIsIranianUser() && status.loadByVpnForOthers) {
                AppPrefs.setLoadAdsByVpn(true)
            }
            else{
                AppPrefs.setLoadAdsByVpn(false)
            }
        }  catch (Exp: Exception)
        {
            CrashLogger.logCrash(STR_TAG, funName, Exp!!, "")
        }
    }

    fun proceedToMain() {
        // Marks the smart ads scenario. An active smart session is cleared and its VPN service
        // stopped before the consent step.
        AppPrefs.setSmartAdsScenario(true)
        if (AppPrefs.getSmartActive()) {
            AppPrefs.setSmartActive(false)
            ActivityHelper.stopVpnService(this)
        }
        // SHOW_FORM opens the form, and its dismissal calls scheduleRedirect. SKIP redirects now.
        // UNKNOWN waits 5000 ms once, then shows the form or redirects even if still UNKNOWN.
        if (consentStatus == _CONSENT_FORM_STATUS_SHOW_FORM) {
            binding!!.title.text = getString(R.string.lbl_awaiting)
            runOnUiThread(ConsentFormLoadTask(this))
        } else if (consentStatus == _CONSENT_FORM_STATUS_SKIP) {
            binding!!.title.text = getString(R.string.lbl_awaiting)
            scheduleRedirect()
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (consentStatus == _CONSENT_FORM_STATUS_SHOW_FORM) {
                        binding?.title?.text = getString(R.string.lbl_awaiting)
                        runOnUiThread(ConsentFormLoadTask(this))
                    } else {
                        scheduleRedirect()
                    }
                },
                5000
            )
        }
    }

    private fun launchMainActivity() {
        binding?.title?.text = getString(2131951940)
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            var hasInternet = false
            if (network != null) {
                try {
                    val activeNetwork = connectivityManager.getNetworkCapabilities(network)
                    // Uses the same transport test as the "admob-init" branch: only cellular,
                    // Wi-Fi or VPN counts, and null capabilities leave hasInternet false.
                    hasInternet = activeNetwork!!.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || activeNetwork.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || activeNetwork.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                } catch (e: java.lang.Exception) {
                }
            }

            if (hasInternet) {
                lifecycleScope.launch {
                    // Runs SplashRedirectTask with argument 1 inside lifecycleScope, so it is
                    // cancelled with the activity. When offline, nothing is retried and only the
                    // toast shows.
                    SplashRedirectTask(this@SplashActivity, 1).run()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_internet),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (exception: Exception) {
            CrashLogger.logCrash(STR_TAG, "launchMainActivity", exception, "")
        }
    }

    /**
     * Assigned in onCreate. onVpnDialogAccept launches it with the intent from VpnService.prepare.
     */
    private lateinit var requestVpnPermission: ActivityResultLauncher<Intent>

    /**
     * Opens the smart splash; when it ends, the splash goes on from where it left off.
     */
    val smartSplash: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { proceedToMain() }


    private fun showPermissionDialog() {
        try {
            val dialog: Dialog = Dialog(this)

            val w: Window? = dialog.getWindow()
            w?.setDimAmount(0.4f)
            w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding = ButtonPairBinding.inflate(dialog.layoutInflater)
            val root = binding.root
            val contentLayout = binding.contentLayout

            val metrics = resources.displayMetrics


            // Neither back nor outside taps dismiss the dialog, so one of the two buttons has to
            // be used.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            binding.firstButton.setOnClickListener(DialogActionClickListener(dialog,3,this))
            // Runs onVpnDialogAccept, which dismisses the dialog itself.
            binding.secondButton.setOnClickListener { onVpnDialogAccept(dialog) }
            // The content width is 90% of the screen width, truncated: 1080 px gives 972 px.
            val width = (metrics.widthPixels * 0.9).toInt()

            dialog.setContentView(root)
            var layoutParams = contentLayout.getLayoutParams()
            layoutParams.width = width
            contentLayout.setLayoutParams(layoutParams)
            dialog.show()

        } catch (exception: kotlin.Exception) {
            CrashLogger.logCrash(STR_TAG, "showPermissionDialog", exception, "")
        }
    }

    private fun scheduleRedirect() {
         // Waits 200 ms on the main looper before launchMainActivity. Each call posts its own
         // launch.
         Handler(Looper.getMainLooper()).postDelayed(
            { launchMainActivity() },
            200)
    }

    private fun onGdprLoadError(gDPR: FormError) {
        // Any error in the consent update or form load counts as SKIP, so the splash redirects
        // without a form.
        consentStatus = SplashActivity._CONSENT_FORM_STATUS_SKIP
    }


    private fun loadConsentForm() {
        // The form is requested only when one is available and consent not obtained. Every other case becomes
        // SKIP.
        if (consentInformation.isConsentFormAvailable && consentInformation.consentStatus != ConsentInformation.ConsentStatus.OBTAINED) {
            try {
                // The form arrives asynchronously, and onConsentInfoUpdated then sets SHOW_FORM or
                // SKIP.
                UserMessagingPlatform.loadConsentForm(this,
                    { form -> onConsentInfoUpdated(form) },
                    { error -> onGdprLoadError(error) }
                )
            } catch (Exp: Exception) {
                consentStatus = SplashActivity._CONSENT_FORM_STATUS_SKIP
                CrashLogger.logCrash(STR_TAG, "Err loadForm", Exp!!, "")
            }
        } else {
            consentStatus = SplashActivity._CONSENT_FORM_STATUS_SKIP
        }
    }

    private fun showGDPRForm() {
        // The listener fires when the form is dismissed, whatever the user chose, and continues
        // through scheduleRedirect.
        consentForm!!.show(this) { scheduleRedirect() }
    }


    private fun onConsentInfoUpdated(consentForm: ConsentForm) {
        this.consentForm = consentForm
        // SHOW_FORM only when consent is required, otherwise SKIP.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            consentStatus = _CONSENT_FORM_STATUS_SHOW_FORM
        } else {
            consentStatus = SplashActivity._CONSENT_FORM_STATUS_SKIP
        }
    }


    /**
     * Sets the waiting title and runs smartSplashCoroutine in lifecycleScope, which is cancelled
     * when the activity is destroyed.
     */
    fun openMainScreenAfterConsent() {
        binding!!.title.text = getString(R.string.lbl_awaiting)
        lifecycleScope.launch {
            smartSplashCoroutine()
        }
    }

    private fun onVpnDialogAccept(dialog: Dialog) {
        // prepare returns null when VPN permission is already granted, so SecondSplashActivity
        // opens directly. Otherwise the system permission screen is launched, and its result is
        // handled by the callback registered in onCreate.
        val intent = VpnService.prepare(this)
        if (intent == null) {
            smartSplash.launch(Intent(this, SecondSplashActivity::class.java))
        }
        else {
            requestVpnPermission.launch(intent)
        }
        dialog.dismiss()
    }

    /**
     * Opens the configured update link, or the default store page when none is set.
     */
    private fun openUpdateLink(dialog: Dialog) {
        val funName = "showInvalidUpdateDialog"
        try {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            var link = AppPrefs.getGooglePlayLink()
            // A null or empty stored link falls back to the built-in store URL.
            if (link.isNullOrEmpty()) {
                link =  "https://play.google.com/store/apps/details?id=com.example.app"

            }
            intent.data = Uri.parse(link)
            startActivity(intent)
            // Reached only when startActivity succeeds. If no app handles the link, the exception
            // is logged and the splash stays open.
            finish()
        } catch (exception: kotlin.Exception) {
            CrashLogger.logCrash(STR_TAG, funName, exception, "btnUpdate.setOnClickListener")
        }
    }

    private fun openIntent(url:String) {
        try {
            val intent: Intent
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Checked before the general http case, so Instagram links prefer the Instagram app
            // over Chrome. Market links prefer the Play Store, and other schemes get no package.
            if (url.startsWith("https://instagram.com")) {

                intent.setPackage("com.instagram.android")



            } else if (url.startsWith("http") || url.startsWith("googlechrome")) {


                intent.setPackage("com.android.chrome")
            } else if (url.startsWith("market")) {


                intent.setPackage("com.android.vending")
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                try {
                    // The preferred app is missing, so clearing the package lets any handler take
                    // the intent. A second failure is only printed.
                    intent.setPackage(null)
                    startActivity(intent)
                } catch (e22: java.lang.Exception) {
                    e22.printStackTrace()
                }
            } catch (e2: java.lang.Exception) {
                e2.printStackTrace()
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    companion object {
        const val NO_FLAGS: Int = 0
        /**
         * Consent states held in consentStatus: 0 before any answer, 1 to show the form, -1 to
         * skip it.
         */
        private const val _CONSENT_FORM_STATUS_UNKNOWN:Int = 0
        private const val _CONSENT_FORM_STATUS_SHOW_FORM:Int = 1
        private const val _CONSENT_FORM_STATUS_SKIP:Int = -1


        /**
         * These wrappers let other classes reach this activity's private members. The three
         * open-URL variants all call openIntent.
         */
        fun openUrl(activity: SplashActivity,url: String){
            activity.openIntent(url)
        }
        fun openUrlFallback(activity: SplashActivity,url: String){
            activity.openIntent(url)
        }
        fun openUrlAlt(activity: SplashActivity,url: String){
            activity.openIntent(url)
        }

        fun redirect(activity: SplashActivity){
            activity.scheduleRedirect()
        }

        fun openPermissionDialog(activity: SplashActivity){
            activity.showPermissionDialog()
        }

        @JvmStatic
        fun getConsentForm(activity: SplashActivity) = activity.consentForm

        @JvmStatic
        fun getConsentInformation(activity: SplashActivity) = activity.consentInformation

        @JvmStatic
        fun proceedToNextScreen(activity: SplashActivity) = activity.scheduleRedirect()

        @JvmStatic
        fun showConsentForm(activity: SplashActivity, consentForm: ConsentForm) = activity.onConsentInfoUpdated(consentForm)

        @JvmStatic
        fun onConsentInfoUpdateFailure(activity: SplashActivity, error: FormError) = activity.onGdprLoadError(error)

        @JvmStatic
        fun requestConsentInfoUpdate(activity: SplashActivity) = activity.checkGDPR()

        @JvmStatic
        fun handleDialogConfirm(dialog: Dialog, activity: SplashActivity) = activity.openUpdateLink(dialog)

        @JvmStatic
        fun handleDialogAction(dialog: Dialog, activity: SplashActivity) = activity.onVpnDialogAccept(dialog)
    }

}
