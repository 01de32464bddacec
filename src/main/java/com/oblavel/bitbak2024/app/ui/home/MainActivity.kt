/*
 * Drives the main screen around one state field, flag. changeUiStateToConnected and
 * changeUiStateToDisconnected set it, persist it, update the texts, and start or stop the timer
 * service. A connect first asks for the VPN permission, then opens ConnectingActivity, whose
 * broadcasts and bus events come back to the receivers registered in onCreate. The auto search
 * clears the stored servers, fetches new ones in a coroutine, and runs test rounds posted on the
 * root view to pick the fastest server. Java listener and task classes reach the private members
 * through the companion's static bridges.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads.CrashLogger
import app.ads.RewardedAdManager
import app.prefs.AppPrefs
import app.ui.binding.AnimatedScreenBinding
import app.ui.binding.ButtonBoldBinding
import app.ui.binding.ButtonTextBinding
import app.ui.binding.CardBinding
import app.ui.binding.InputFormBinding
import coil.load
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.services.ConnectionTimerService
import com.oblavel.bitbak2024.app.ui.ActivityActionClickListener
import com.oblavel.bitbak2024.app.ui.ConnectingActivity
import com.oblavel.bitbak2024.app.ui.DialogActionClickListener
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity
import com.oblavel.bitbak2024.app.ui.MultiActionClickListener
import com.oblavel.bitbak2024.app.ui.SwitchClickListener
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.ui.setting.SettingActivity
import com.oblavel.bitbak2024.app.utils.ConnectivityReceiver
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService
import config.ConfigImporter
import connection.ConnectionTracker
import events.ConnectEvent
import events.RefreshEvent
import events.RxBus
import events.ServerSelectedEvent
import helpers.ActivityHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import servermodel.CustomServer
import util.MmkvManager
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The main screen: the selected server and the connection state, connect / disconnect, the
 * server list and the auto server search, the reward, the menus and the dialogs. It owns what
 * the other screens ask of it by broadcast ("chulkvpn..." actions) and on the event bus.
 */
class MainActivity : Hilt_MainActivity() {
    /**
     * Inflated in onCreate before any receiver or observer is registered, so every callback below
     * can read it.
     */
    lateinit var binding: AnimatedScreenBinding
    /**
     * Created on first access through ViewModelLazy, from the store, factory and extras that the
     * three providers return. Later reads reuse that instance.
     */
    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), DefaultExtrasProvider(this)
    )
    /**
     * The tag passed to every CrashLogger.logCrash call in this class.
     */
    val logTag = "MainActivity"

    /** The auto server search's dialog (autoConnectDialog(), binding() and getAutoDialog() return it too). */
    @JvmField
    var disconnectDialog: Dialog? = null
    /**
     * The reward sheet from showAboutRewardDialog. It is dismissed before a connect is validated
     * and again in onDestroy.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * That sheet's binding, which other classes read through getDialogBinding.
     */
    private var dialogBinding: CardBinding? = null
    /**
     * Set only by a successful load in loadDisconnectAds or by the companion setter. While it is
     * non-null, no new load starts, and stopReceiver shows it.
     */
    private var interstitialDisconnect: InterstitialAd? = null
    /**
     * Works the same way for the rewarded interstitial. loadDisconnectAds loads it only when the
     * interstitial branch is not taken.
     */
    private var rewardedInterstitialDisconnect: RewardedInterstitialAd? = null

    /** The connection the screen shows: 0 disconnected, 1 connecting, 2 connected. */
    private var flag = 0
    /**
     * Counts the current search's retries. startAutoSearch resets it to 0, and other classes read
     * and write it through getRetryCount and setRetryCount.
     */
    private var retryCount = 0
    /**
     * Becomes true when a search is cancelled. startAutoSearch clears it, and isCancelled exposes
     * it.
     */
    private var cancelled = false
    /**
     * Decides whether onServerFound goes on to connect after it selects the best server.
     */
    private var connectAfterSearch = false
    /**
     * Set by a ConnectEvent and consumed once by runPendingAction.
     */
    private var pendingConnect = false
    /**
     * Every read and write goes through ?., so if the provider yields null, the selected server
     * reads as null and selections are not saved.
     */
    private val mainStorage by lazy(MmkvProvider)
    /**
     * Holds the three event-bus subscriptions made in onCreate, which onDestroy disposes together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Registered for connectivity changes in onCreate. The toast comes from the static listener
     * set next to it.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Registered in onCreate, because registerForActivityResult has to be called before the
     * activity starts.
     */
    private lateinit var vpnPermissionLauncher: ActivityResultLauncher<Intent>

    /** The VPN may start: start V2Ray with the selected server (sent by the connecting screen). */
    private val connectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // VpnService.prepare returns null only when the VPN permission is already granted.
            // Without the permission, or with no selected server, the screen only falls back to
            // disconnected; false means there is nothing to stop.
            if (VpnService.prepare(this@MainActivity) == null && !selectedServer().isNullOrEmpty()) {
                V2RayServiceManager.startV2Ray(this@MainActivity, true)
                // A connection started here counts its timer from 0.
                changeUiStateToConnected(0)
            } else {
                changeUiStateToDisconnected(false)
            }
        }
    }

    /** Stop the VPN; with ads by VPN a loaded disconnect ad is shown first and disconnects when it closes. */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The ads are read into locals once, so the checks and the show calls see the same
            // ads.
            val interstitial = interstitialDisconnect
            val rewarded = rewardedInterstitialDisconnect
            // When both ads are loaded, only the interstitial shows, and the disconnect waits for
            // its callback.
            if (AppPrefs.getLoadAdsByVpn() && interstitial != null) {
                interstitial.show(this@MainActivity)
            } else {
                // The rewarded ad, if there is one, shows with an empty reward handler. The VPN is
                // stopped right away, without waiting for the ad to close.
                if (AppPrefs.getLoadAdsByVpn() && rewarded != null) rewarded.show(this@MainActivity) { }
                changeUiStateToDisconnected(true)
            }
        }
    }

    /** V2Ray already runs (ads by VPN): the connecting screen is done, show connected. */
    private val connectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A repeated broadcast does nothing more, because changeUiStateToConnected returns at
            // once when flag is already 2.
            changeUiStateToConnected(0)
        }
    }

    /**
     * Shows each tick from ConnectionTimerService as hours:minutes:seconds.
     */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A tick already on its way when the timer was stopped is not shown.
            if (flag != 2) return
            // A null intent or a missing extra reads as 0.
            val seconds = intent?.getIntExtra(ConnectionTimerService.TIME_EXTRA, 0) ?: 0
            // For 3725 seconds: 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, which gives
            // 01:02:05. Locale.US keeps the digits Latin even under the Persian locale.
            binding.subtitle.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }

    /**
     * Runs before onCreate, so the stored language applies to every resource this screen loads.
     * The recreate() in changeLanguage comes back through here.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(App.getLanguage())
        // The locale also becomes the process default, which any formatting without an explicit
        // locale then uses.
        Locale.setDefault(locale)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        // The screen's resources come from a context built for this configuration.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimatedScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        vpnPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MultiCallback(this) as ActivityResultCallback<ActivityResult>
        )
        // A search that was running when the app was closed is over.
        AppPrefs.resetAutoDialogShowed()

        binding.animation.setOnClickListener(MainActivityToggleClick(this, 0))
        binding.row1.setOnClickListener(MainActivityActionClick(this, 0))
        // Starts a search that does not connect afterwards. startAutoSearch ignores the tap while
        // a search is already marked as shown.
        binding.image4.setOnClickListener { startAutoSearch(false) }
        binding.image2.setOnClickListener { ActivityActionRunnable(this, 1).run() }
        binding.image5.setOnClickListener(MainActivityClick(this, 0))
        binding.image6.setOnClickListener(MainActivityClick(this, 1))
        // The header's first image and the back key both lead to the exit dialog.
        binding.header.firstImage.setOnClickListener { showExitDialog() }
        binding.image1.setOnClickListener(MainActivityActionClick(this, 1))
        binding.header.secondImage.setOnClickListener(SwitchClickListener(1, this))
        binding.section.firstLayout.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        binding.section.secondLayout.setOnClickListener(SwitchClick(1, this))
        binding.section.thirdLayout.setOnClickListener(ActivityActionClickListener(this, 1))
        binding.section.fourthLayout.setOnClickListener(MainActivityToggleClick(this, 1))

        // The service's state: a connection this screen started counts from 0, one found running
        // (the app was started again) goes on from the saved count.
        viewModel.getRunningState().observe(this, FunctionObserver { running ->
            if (running && flag != 2) changeUiStateToConnected(if (flag == 1) 0 else AppPrefs.getConnectionTimer())
            else if (!running && flag != 0) changeUiStateToDisconnected(false)
        })
        // Each delay result replaces the footer text; for example, 120 becomes "120 ms".
        viewModel.getDelayState().observe(this, FunctionObserver { delay -> binding.footer.titleText.text = "$delay ms" })
        viewModel.getIndexState().observe(this, FunctionObserver { index ->
            // A test result arrived: the search has found a server once one answered.
            if (index >= 0 && viewModel.bestServer() != null) AppPrefs.setServerFind(true)
        })
        // Loads the stored server list once at start. Later changes reload it explicitly.
        viewModel.reloadServers()
        viewModel.registerMsgReceiver()

        // RECEIVER_NOT_EXPORTED means each of these receivers only gets broadcasts sent from
        // inside the app.
        ContextCompat.registerReceiver(this, connectReceiver, IntentFilter("chulkvpnconnectV2rayBroadCastIntentFilter"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, connectedReceiver, IntentFilter("chulkvpnchangeUiStateToConnectedBroadCastIntentFilter"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Receives ticks from the ConnectionTimerService that changeUiStateToConnected starts.
        ContextCompat.registerReceiver(this, timerReceiver, IntentFilter(ConnectionTimerService.TIMER_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The listener is static and holds this activity, so onDestroy sets it back to null.
        ConnectivityReceiver.setListener(object : ConnectivityReceiver.ConnectivityListener {
            override fun onConnectivityChanged(isConnected: Boolean) {
                if (!isConnected) Toast.makeText(this@MainActivity, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
        // CONNECTIVITY_ACTION is deprecated, hence the suppression. Registered at run time, it
        // still reports network loss to the listener above.
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(this, connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)

        disposables.add(RxBus.get(ConnectEvent::class.java).subscribe(FunctionConsumer { _: Any? ->
            // Run once the connecting screen that published it has closed.
            pendingConnect = true
            updateBinding().post(ActivityRunnable(this))
        }))
        // The server picked in the list is shown at once, with its cloud text as the detail line.
        // It is then handed to CustomServerTask as a name and address.
        disposables.add(RxBus.get(ServerSelectedEvent::class.java).subscribe(LambdaConsumer { event: Any? ->
            val server = (event as ServerSelectedEvent).server
            showServer(server.name, server.flagUrl, server.cloud)
            CustomServerTask(CustomServer(server.name, server.address), this).run()
        }))
        // A refresh starts a new search that does not connect when it finishes.
        disposables.add(RxBus.get(RefreshEvent::class.java).subscribe(SwitchConsumer(0) { _: Any? -> startAutoSearch(false) }))

        // The rewarded ad is preloaded only when the reward is active. A missing unit id is passed
        // as an empty string.
        if (AppPrefs.getRewActive()) RewardedAdManager.loadAd(this, AppPrefs.getRewardAdUnit().orEmpty(), AdLoadLogger)
        // The asset copy runs on the IO dispatcher, off the main thread, and lifecycleScope
        // cancels it when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { CopyAssetsTask(this@MainActivity, filesDir.absolutePath).run() }
        // Only a successful token request goes on; a failed one is dropped.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) lifecycleScope.launch { fcmTokenTaskCoroutine(this@MainActivity, task, task.result) }
        }
        // At start, the sheet shows only when a newer version is configured.
        if (updateAvailable()) showUpdateBottomSheet()
        // View.post runs the task on the main thread after onCreate returns and the view is
        // attached.
        updateBinding().post(MainActivityTask(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, including the first one after onCreate.
        updateBinding().post(MainActivityTask(this, 1))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves the app directly; it always asks through the exit dialog first.
        showExitDialog()
    }

    private fun showExitDialog() {
        showConfirmDialog(R.string.exit_app, R.string.exit) { dialog, dialogBinding ->
            DialogConfirmClick(this, dialogBinding, dialog)
        }
    }

    override fun onDestroy() {
        // Bus subscriptions are disposed first, so no event reaches the screen while it is being
        // torn down.
        disposables.dispose()
        // All five receivers were registered in onCreate. unregisterReceiver throws for a receiver
        // that was never registered.
        for (receiver in arrayOf(connectReceiver, stopReceiver, connectedReceiver, timerReceiver, connectivityReceiver)) {
            unregisterReceiver(receiver)
        }
        ConnectivityReceiver.setListener(null)
        // Open dialogs are closed so their windows do not outlive the activity.
        disconnectDialog?.dismiss()
        bottomSheetDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * as? returns null when no search dialog exists yet.
     */
    fun autoConnectDialog(): AlertDialog? = disconnectDialog as? AlertDialog

    fun binding(): AlertDialog? = autoConnectDialog()

    /**
     * The root view also serves as the handler that tasks are posted to.
     */
    fun updateBinding(): View = binding.root

    /** Imports share links (or Base64 of them) and shows them in the list. */
    fun importBatchConfig(config: String) {
        try {
            // importConfig returns how many configs it took. On 0 or less, the text is decoded and
            // tried once more. For example, plain links import on the first call, and a Base64
            // block on the second.
            if (ConfigImporter.importConfig(config, "", true) <= 0) {
                ConfigImporter.importConfig(ActivityHelper.decode(config), "", true)
            }
        } catch (e: Exception) {
            // A failure is logged, and the list is still reloaded below.
            CrashLogger.logCrash(logTag, "importBatchConfig", e, "")
        }
        viewModel.reloadServers()
    }

    /**
     * Uses the same key that onServerFound writes after a search.
     */
    private fun selectedServer(): String? = mainStorage?.decodeString("SELECTED_SERVER")

    private fun showServer(name: String, flagUrl: String, detail: String) {
        binding.label.text = name
        binding.footer.subtitleText.text = name
        // Coil loads the flag image asynchronously, using the HomeFactory decoder.
        binding.image7.load(flagUrl) { decoderFactory(HomeFactory()) }
        binding.description.visibility = View.VISIBLE
        binding.description.text = detail
    }

    private fun connect() {
        // With no selection, flag goes back to 0, which undoes a connecting state a caller may
        // have set through setFlag. The user is then asked to choose a server.
        if (selectedServer().isNullOrEmpty()) {
            flag = 0
            showChooseServerDialog()
            return
        }
        binding.title.setText(R.string.connecting)
        // With ads by VPN the VPN runs while the connecting screen shows its ad; otherwise the
        // connecting screen asks for it by broadcast when its ad is done.
        if (AppPrefs.getLoadAdsByVpn()) V2RayServiceManager.startV2Ray(this, true)
        startActivity(Intent(this, ConnectingActivity::class.java))
    }

    private fun onConnectButtonClick() {
        // When flag is 2, the disconnect screen opens. When flag is 0 or 1 and a server is
        // selected, the connect goes ahead.
        when {
            flag == 2 -> startActivity(Intent(this, DisConnectingActivity::class.java))
            selectedServer().isNullOrEmpty() -> showChooseServerDialog()
            else -> onConnectButtonClickValidated()
        }
    }

    /** Asks for the VPN permission first when Android wants it (the answer comes to handleActivityResult). */
    private fun onConnectButtonClickValidated() {
        // Closes the reward sheet, if one is open, before the permission prompt or the connect.
        bottomSheetDialog?.dismiss()
        // prepare returns an Intent while the user still has to allow the VPN, and null once it is
        // allowed.
        val permission = VpnService.prepare(this)
        if (permission != null) vpnPermissionLauncher.launch(permission) else ActivityActionRunnable(this, 0).run()
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A denied or cancelled prompt leaves the screen as it is. An approval continues through
        // the same runnable as the direct path.
        if (result.resultCode == RESULT_OK) updateBinding().post(ActivityActionRunnable(this, 0))
    }

    private fun runPendingAction() {
        if (pendingConnect) {
            // The flag is cleared before searching, so later calls do nothing until another
            // ConnectEvent arrives.
            pendingConnect = false
            // Passing true makes the search connect to the server it finds.
            startAutoSearch(true)
        }
    }

    private fun changeUiStateToConnected(fromSeconds: Int) {
        // Without this check, a second connected signal would restart the timer and load the ads
        // again.
        if (flag == 2) return
        flag = 2
        // The state is persisted in AppPrefs as well as held in flag.
        AppPrefs.setIsUiOnConnectedState(true)
        binding.title.setText(R.string.connected)
        binding.caption.setText(R.string.tap_to_disconnect)
        // Any running timer is stopped before a new one starts, with fromSeconds as its first
        // count.
        stopService(Intent(this, ConnectionTimerService::class.java))
        startService(Intent(this, ConnectionTimerService::class.java).putExtra(ConnectionTimerService.TIME_EXTRA, fromSeconds))
        // Disconnect ads load only once the connection is up.
        loadDisconnectAds()
    }

    private fun changeUiStateToDisconnected(stopVpn: Boolean) {
        // Only true stops the VPN. False only resets the screen, for a service that has already
        // stopped or never started.
        if (stopVpn) ActivityHelper.stopVpnService(this)
        flag = 0
        AppPrefs.setIsUiOnConnectedState(false)
        binding.title.setText(R.string.not_connected)
        binding.caption.setText(R.string.tap_to_connect)
        binding.subtitle.setText(R.string.timer_zero)
        stopService(Intent(this, ConnectionTimerService::class.java))
        // The saved count is reset, so the running-state observer cannot resume this session's
        // time.
        AppPrefs.setConnectionTimer(0)
    }

    /** The "ByVPN" disconnect ads, loaded while connected and shown when the VPN is stopped. */
    private fun loadDisconnectAds() {
        // Without ads by VPN, nothing is loaded.
        if (!AppPrefs.getLoadAdsByVpn()) return
        val request = AdManagerAdRequest.Builder().build()
        val interstitialUnit = AppPrefs.getInterstitialDisconnectAdUnit()
        val rewardedUnit = AppPrefs.getRewardInterstitialDisConnectAdUnit()
        // The interstitial wins whenever it is active and has a unit. The null checks keep an ad
        // that is already loaded instead of loading another.
        if (AppPrefs.getIntDisActive() && interstitialUnit != null && interstitialDisconnect == null) {
            InterstitialAd.load(this, interstitialUnit, request, object : InterstitialAdLoadCallback() {
                // Only a loaded ad is stored. A failed load leaves the field null, so the next
                // connect tries again.
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The callback is attached before the ad is stored, so it is in place whenever
                    // stopReceiver shows the ad.
                    ad.fullScreenContentCallback = InterstitialDisconnectCallback(this@MainActivity)
                    interstitialDisconnect = ad
                }
            })
        } else if (AppPrefs.getRewIntDisActive() && rewardedUnit != null && rewardedInterstitialDisconnect == null) {
            RewardedInterstitialAd.load(this, rewardedUnit, request, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    ad.fullScreenContentCallback = RewardedInterstitialCallback(this@MainActivity)
                    rewardedInterstitialDisconnect = ad
                }
            })
        }
    }

    /**
     * The auto server search: the operators' servers from the backend replace the stored ones,
     * are tested, and after getUserAutoHandler() ms the fastest is selected (MainActivityTask 0).
     */
    private fun startAutoSearch(connect: Boolean) {
        // The shown flag blocks a second search until stopTestServiceAndCancel or a new onCreate
        // resets it.
        if (AppPrefs.getAutoDialogShowed()) return
        AppPrefs.setAutoDialogShowed(true)
        // Per-search state is reset here, so a search that was cancelled or retried earlier does
        // not carry into this one.
        connectAfterSearch = connect
        cancelled = false
        retryCount = 0
        // The index observer sets this to true once a tested server answers.
        AppPrefs.setServerFind(false)
        // Each test round of this search lasts AUTO_SERVER_TEST_MILLIS, which is 5000 ms.
        AppPrefs.setUserAutoHandler(AUTO_SERVER_TEST_MILLIS)
        // The stored servers are dropped, and the empty list is shown before new ones arrive.
        MmkvManager.removeAllServers()
        viewModel.reloadServers()
        // Not cancellable, so only its two buttons close it.
        val dialog = AlertDialog.Builder(this).setTitle(R.string.auto_server).setMessage(R.string.fetching_servers)
            .setCancelable(false).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.hide, null).create()
        disconnectDialog = dialog
        dialog.show()
        // getButton returns null before show(), so the listeners are set after it. They also
        // replace the buttons' default handling, so a tap no longer dismisses the dialog by
        // itself.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(MainActivityActionClick(this, 2))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(MultiActionClickListener(2, this))
        // Runs on the main thread in lifecycleScope, which cancels it together with the activity.
        lifecycleScope.launch {
            try {
                OperatorsLoader(this@MainActivity).run()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                CrashLogger.logCrash(logTag, "startAutoSearch", e, "getOperatorsList")
                // Any other failure closes the search dialog.
                autoDialogDismissCoroutine(this@MainActivity)
            }
        }
    }

    /** Tests the stored servers again; the round ends after getUserAutoHandler() ms. */
    private fun retryServerTest() {
        // Cleared so that only a result from this round can mark a server as found.
        AppPrefs.setServerFind(false)
        viewModel.testAllRealPing()
        // The round ends after the stored duration, which is 5000 ms for a search from
        // startAutoSearch. MainActivityTask 0 then judges the round.
        updateBinding().postDelayed(MainActivityTask(this, 0), AppPrefs.getUserAutoHandler())
    }

    private fun onServerFound() {
        // With no best server yet, nothing is selected and no connect starts.
        val guid = viewModel.bestServer() ?: return
        // Persisted under the key that selectedServer() reads.
        mainStorage?.encode("SELECTED_SERVER", guid)
        if (connectAfterSearch) onConnectButtonClickValidated()
    }

    private fun stopTestServiceAndCancel() {
        // Set first, so tasks that check isCancelled stop even if the steps below fail.
        cancelled = true
        try {
            // Sends the test service an intent with key and content extras. If the service fails
            // to start, the error is printed and the cancel goes on.
            startService(Intent().setComponent(ComponentName(this, V2RayTestService::class.java))
                .putExtra("key", 72).putExtra("content", "" as Serializable))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resets the tracker, the view model's test and the dialog, then clears the shown flag so
        // a new search can start.
        ConnectionTracker.reset()
        viewModel.stopServerTest()
        disconnectDialog?.dismiss()
        AppPrefs.resetAutoDialogShowed()
    }

    /** Asks the service for its state (answered 11 / 12 when it runs). */
    private fun refreshState() {
        V2RayServiceManager.sendMsgToService(this, 1)
    }

    /** A bottom sheet about the reward; the rewarded ad shows at once, then the sheet offers to connect. */
    private fun showAboutRewardDialog() {
        // A new sheet is made each time, and the field keeps only the latest one.
        val sheet = BottomSheetDialog(this)
        val sheetBinding = CardBinding.inflate(layoutInflater)
        sheetBinding.title.setText(R.string.reward_about)
        (sheetBinding.card as TextView).setText(R.string.reward_wait)
        sheetBinding.card.setOnClickListener(SwitchClick(0, this))
        sheet.setContentView(sheetBinding.root)
        // Not cancellable, so it closes only through its own actions.
        sheet.setCancelable(false)
        // Stored before the ad shows, so the ad's callbacks can reach the sheet through the
        // companion getters.
        bottomSheetDialog = sheet
        dialogBinding = sheetBinding
        sheet.show()
        // The three callbacks are passed as Kotlin function types through unchecked casts.
        @Suppress("UNCHECKED_CAST")
        RewardedAdManager.showAd(this, ShowRewardAction(this) as () -> Unit, ConnectingDialogAction(this) as () -> Unit,
            ToastMessageAction(this) as (String) -> Unit)
    }

    private fun showUpdateBottomSheet() {
        val sheet = BottomSheetDialog(this)
        val sheetBinding = ButtonTextBinding.inflate(layoutInflater)
        // Checked again, because the companion can open this sheet without the start-up check.
        if (updateAvailable()) {
            // English gets the English text, and any other language gets the default text. Both
            // fall back to the bundled message.
            val text = if (App.getLanguage() == "en") AppPrefs.getEnglishUpdateText() else AppPrefs.getUpdateText()
            sheetBinding.subtitle.text = text ?: getString(R.string.update_message)
            sheetBinding.button.setText(R.string.update)
            sheetBinding.button.setOnClickListener(MultiActionClick(sheet, this, 1))
        } else {
            sheetBinding.subtitle.setText(R.string.latest_version)
            // In this branch, the button only closes the sheet.
            sheetBinding.button.setOnClickListener(SwitchClick(2, sheet))
        }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    /**
     * A configured 8.3 gives 8.3 > 8.2, so true. A missing version reads as 0 and gives false.
     */
    private fun updateAvailable() = (AppPrefs.getAppVersion() ?: 0f) > "8.2".toFloat()

    private fun showSupportDialog() {
        val dialog = Dialog(this)
        val form = InputFormBinding.inflate(dialog.layoutInflater)
        // Shared cells that the option listeners write and onStateDialogClick reads. The flag
        // starts false and the text starts empty.
        val state4Selected = Ref.BooleanRef()
        val description = Ref.ObjectRef<String>().apply { element = "" }
        form.firstLayout.setOnClickListener(FirstStateClick(state4Selected, form, description, this))
        form.secondLayout.setOnClickListener(SecondStateClick(state4Selected, form, description, this))
        form.thirdLayout.setOnClickListener(ThirdStateClick(state4Selected, form, description, this))
        form.fourthLayout.setOnClickListener(DialogActionClickListener(state4Selected, 2, form))
        form.firstButton.setOnClickListener(DialogDismissClick(dialog, 1))
        form.secondButton.setOnClickListener(StateDialogClick(state4Selected, form, description, this, dialog))
        showDialog(dialog, form.root)
    }

    /** Sends the report by mail: the typed text with option 4, else the chosen option's text. */
    private fun onStateDialogClick(state4Selected: Ref.BooleanRef, form: InputFormBinding, description: Ref.ObjectRef<String>, dialog: Dialog) {
        // With option 4, the typed text is sent. Otherwise the body is the text the chosen option
        // stored, or empty if no option was chosen.
        val text = if (state4Selected.element) form.inputField.text.toString() else description.element
        dialog.dismiss()
        // A missing address becomes an empty mailto target.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppPrefs.getEmailAddress().orEmpty()))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_problem)).putExtra(Intent.EXTRA_TEXT, text)
        // Goes through openIntent, so on a device without a mail app the failure is only logged.
        openIntent(intent)
    }

    private fun showChooseServerDialog() {
        // The primary button starts the auto search. The secondary button's dismiss listener is
        // replaced by one that opens the server list.
        showConfirmDialog(R.string.choose_server, R.string.auto_server) { dialog, dialogBinding ->
            dialogBinding.secondaryButton.setText(R.string.server_list)
            dialogBinding.secondaryButton.setOnClickListener(DialogActivityClick(dialog, this))
            MultiActionClick(dialog, this)
        }
    }

    /** A dialog with a title, a cancel button and a confirm button whose listener comes from [confirm]. */
    private fun showConfirmDialog(title: Int, confirmText: Int, confirm: (Dialog, ButtonBoldBinding) -> View.OnClickListener) {
        val dialog = Dialog(this)
        val dialogBinding = ButtonBoldBinding.inflate(dialog.layoutInflater)
        dialogBinding.title.setText(title)
        dialogBinding.primaryButton.setText(confirmText)
        dialogBinding.secondaryButton.setOnClickListener(DialogDismissClick(dialog, 0))
        // The confirm factory runs after the secondary listener is set, so it can replace that
        // listener, as showChooseServerDialog does.
        dialogBinding.primaryButton.setOnClickListener(confirm(dialog, dialogBinding))
        showDialog(dialog, dialogBinding.root)
    }

    /** Shows [content] in [dialog] at 90% of the screen's width, as the app's other dialogs. */
    private fun showDialog(dialog: Dialog, content: View) {
        dialog.setContentView(content)
        // A transparent window background lets the layout's own shape show through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // On a screen 1080 pixels wide the dialog is 972 pixels wide, and its height follows the
        // content.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    private fun openPrivacyPolicy() {
        val link = AppPrefs.getPolicyLink()
        // Without a configured link, nothing opens.
        if (link.isNullOrEmpty()) return
        showConfirmDialog(R.string.privacy_policy, R.string.ok) { dialog, dialogBinding ->
            DialogButtonClick(dialog, dialogBinding, this, link)
        }
    }

    private fun shareAppLink() {
        // A blank or missing configured link falls back to a built-in store link.
        val link = AppPrefs.getGooglePlayLink().takeUnless { it.isNullOrEmpty() }
            ?: "https://play.google.com/store/apps/details?id=com.chekvpn.vpn2024"
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application\n$link")
            .setType("text/plain")
        // The chooser is shown with no title.
        openIntent(Intent.createChooser(intent, null))
    }

    private fun openIntent(intent: Intent) {
        // An ActivityNotFoundException, thrown when no app handles the intent, is logged instead
        // of crashing the screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CrashLogger.logCrash(logTag, "openIntent", e, intent.toString())
        }
    }

    /** The language list; DialogChoiceClick hands the choice to changeLanguage. */
    private fun onActivitySecondaryClick() {
        // The names and the codes share indices, so the row chosen picks the code at the same
        // position.
        AlertDialog.Builder(this).setItems(LANGUAGE_NAMES, DialogChoiceClick(this)).show()
    }

    private fun changeLanguage(which: Int) {
        // An index outside the codes does nothing.
        val language = LANGUAGE_CODES.getOrNull(which) ?: return
        // The language is saved, set for the running app, and then recreate() runs
        // attachBaseContext again with it. For example, choice 1 gives "fa".
        AppPrefs.setLanguageLocale(language)
        App.AppContextHolder.setLanguage(language)
        recreate()
    }

    /**
     * Static bridges that take the activity as their first argument, through which listener and
     * task classes reach private members.
     */
    companion object {
        // Read by the listeners only to load this class (the shrinker's class-init reads).
        const val classInitMarker = 0
        const val STABLE = 0
        const val INITIAL_STATE = 0
        const val DEFAULT_VALUE = 0

        /** How long a round of the auto server test runs before the fastest server is taken. */
        const val AUTO_SERVER_TEST_MILLIS = 5000L
        /**
         * Index-aligned with LANGUAGE_NAMES. changeLanguage reads it at the row the user chose.
         */
        private val LANGUAGE_CODES = arrayOf("en", "fa")
        private val LANGUAGE_NAMES = arrayOf<CharSequence>("English", "فارسی")

        /**
         * Lets a caller mark the connecting state. connect() puts it back to 0 when no server is
         * selected.
         */
        @JvmStatic fun setFlag(a: MainActivity, flag: Int) { a.flag = flag }
        @JvmStatic fun connecting(a: MainActivity) = a.connect()
        @JvmStatic fun showAboutRewardDialog(a: MainActivity) = a.showAboutRewardDialog()
        @JvmStatic fun runPendingAction(a: MainActivity) = a.runPendingAction()
        @JvmStatic fun getDialogBinding(a: MainActivity): CardBinding? = a.dialogBinding
        @JvmStatic fun getBottomSheetDialog(a: MainActivity): BottomSheetDialog? = a.bottomSheetDialog
        @JvmStatic fun importBatchConfig(a: MainActivity, config: String) = a.importBatchConfig(config)
        @JvmStatic fun getViewModel(a: MainActivity): MainViewModel = a.viewModel
        @JvmStatic fun getBinding(a: MainActivity): AnimatedScreenBinding = a.binding
        @JvmStatic fun getAutoDialog(a: MainActivity): AlertDialog? = a.autoConnectDialog()
        @JvmStatic fun handleActivityResult(a: MainActivity, result: ActivityResult) = a.handleActivityResult(result)
        @JvmStatic fun changeLanguage(a: MainActivity, which: Int) = a.changeLanguage(which)
        @JvmStatic fun changeUiStateToDisconnected(a: MainActivity, stopVpn: Boolean) = a.changeUiStateToDisconnected(stopVpn)
        /**
         * These setters let ad callbacks replace or clear a stored disconnect ad, so that
         * loadDisconnectAds can load a new one.
         */
        @JvmStatic fun setInterstitialDisconnect(a: MainActivity, ad: InterstitialAd?) { a.interstitialDisconnect = ad }
        @JvmStatic fun setRewardedInterstitialDisconnect(a: MainActivity, ad: RewardedInterstitialAd?) { a.rewardedInterstitialDisconnect = ad }
        @JvmStatic fun onServerButtonClick(a: MainActivity) = a.startActivity(Intent(a, ServerActivity::class.java))
        @JvmStatic fun openPrivacyPolicy(a: MainActivity) = a.openPrivacyPolicy()
        @JvmStatic fun stopTestServiceAndCancel(a: MainActivity) = a.stopTestServiceAndCancel()
        @JvmStatic fun shareAppLink(a: MainActivity) = a.shareAppLink()
        @JvmStatic fun onActivitySecondaryClick(a: MainActivity) = a.onActivitySecondaryClick()
        @JvmStatic fun onConnectButtonClick(a: MainActivity) = a.onConnectButtonClick()
        @JvmStatic fun onConnectButtonClickValidated(a: MainActivity) = a.onConnectButtonClickValidated()
        @JvmStatic fun showSupportDialog(a: MainActivity) = a.showSupportDialog()
        @JvmStatic fun onSwitchActionClick(a: MainActivity) = a.startActivity(Intent(a, PerAppProxyActivity::class.java))
        @JvmStatic fun openFaq(a: MainActivity) = a.startActivity(Intent(a, FAQActivity::class.java))
        @JvmStatic fun showUpdateBottomSheet(a: MainActivity) = a.showUpdateBottomSheet()
        @JvmStatic fun refreshState(a: MainActivity) = a.refreshState()
        @JvmStatic fun isCancelled(a: MainActivity): Boolean = a.cancelled
        @JvmStatic fun onServerFound(a: MainActivity) = a.onServerFound()
        /** The auto search's last retry found no server (MainActivityTask 0): the failure text. */
        @JvmStatic fun onNoServerFound(a: MainActivity) = Toast.makeText(a, R.string.network_error, Toast.LENGTH_LONG).show()
        /**
         * The retry count lives here so it survives between the round-end tasks that read and bump
         * it.
         */
        @JvmStatic fun getRetryCount(a: MainActivity): Int = a.retryCount
        @JvmStatic fun setRetryCount(a: MainActivity, count: Int) { a.retryCount = count }
        @JvmStatic fun retryServerTest(a: MainActivity) = a.retryServerTest()

        @JvmStatic
        fun onDialogActivityClick(dialog: Dialog, a: MainActivity) {
            // Both dialog handlers dismiss the dialog before acting, so it does not stay under the
            // next screen.
            dialog.dismiss()
            onServerButtonClick(a)
        }

        /** Opens [link] (the confirmed dialog's link). */
        @JvmStatic
        fun onDialogButtonClick(dialog: Dialog, dialogBinding: ButtonBoldBinding, a: MainActivity, link: String) {
            dialog.dismiss()
            // Goes through openIntent, so on a device with no app for the link the failure is only
            // logged.
            a.openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        /** The exit dialog's confirm: leave the app. */
        @JvmStatic
        fun onDialogConfirmClick(a: MainActivity, dialogBinding: ButtonBoldBinding, dialog: Dialog) {
            dialog.dismiss()
            ActivityActionRunnable(a, 2).run()
        }

        /** The choose-server dialog's auto button: search the best server and connect to it. */
        @JvmStatic
        fun onActionDialogClick(dialog: Dialog, a: MainActivity) {
            dialog.dismiss()
            // Passing true means the found server is connected once the search ends.
            a.startAutoSearch(true)
        }

        /**
         * Forwards to the private handler with the same shared cells the option listeners write.
         */
        @JvmStatic
        fun onStateDialogClick(state4Selected: Ref.BooleanRef, form: InputFormBinding, description: Ref.ObjectRef<String>, a: MainActivity, dialog: Dialog) =
            a.onStateDialogClick(state4Selected, form, description, dialog)
    }
}

/** The auto dialog's status line (its message). */
val AlertDialog.statusText: TextView?
    get() = findViewById(android.R.id.message)
