package com.oblavel.bitbak2024.app.v2ray.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import util.MmkvManager
import java.net.InetAddress

/**
 * The VPN: a tun for the selected server's config, handed to the core. It takes the screens'
 * messages (V2RayServiceManager.sendMsgToService) on "com.chekvpn.vpn2024.action.service" while it runs:
 * 1 asks for the state (11/12), 4 stops, 5 restarts with the selected server, 6 measures the
 * running server's delay (61, "-1" when it can't), 1003 (reward) gives the running connection the
 * increased limit. A connection ends when its seconds reach the user's connection limit (0: none).
 */
class V2RayVpnService : VpnService() {
    private var tun: ParcelFileDescriptor? = null
    private val handler = Handler(Looper.getMainLooper())
    private var connectedAt = 0L

    /** The connection's time is up: it stops as a disconnect does, and the splash is told so. */
    private val limitReached = Runnable {
        stopV2Ray()
        startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("limited", "true"))
    }

    private val msgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val service = this@V2RayVpnService
            when (intent?.getIntExtra("key", 0)) {
                1 -> V2RayServiceManager.sendMsg(service, if (V2RayServiceManager.core.isRunning) 11 else 12, "")
                4 -> stopV2Ray()
                5 -> startV2Ray()
                6 -> Thread {
                    V2RayServiceManager.sendMsg(service, 61, V2RayServiceManager.core.measureDelay().toString())
                }.start()
                1003 -> limitConnection(AppPrefs.getUserConnectionLimitIncreased())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("com.chekvpn.vpn2024.action.service")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(msgReceiver, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startV2Ray()
        return START_STICKY
    }

    /** A running server is stopped first, so a start always takes the selected one. */
    private fun startV2Ray() {
        closeTun()
        V2RayServiceManager.core.stop()
        try {
            // establish() is null when the app is not (or no longer) prepared for VPN.
            tun = buildTun() ?: throw IllegalStateException("VPN not prepared")
        } catch (e: Exception) {
            e.printStackTrace()
            V2RayServiceManager.sendMsg(this, 32, "")
            stopSelf()
            return
        }
        if (!V2RayServiceManager.startCore(this, MmkvManager.decodeSelectedServerRaw())) return stopV2Ray()
        connectedAt = SystemClock.uptimeMillis()
        limitConnection(AppPrefs.getUserConnectionLimit())
    }

    /** The running connection ends limit seconds after it started. */
    private fun limitConnection(limit: Int) {
        handler.removeCallbacks(limitReached)
        if (limit > 0 && V2RayServiceManager.core.isRunning) handler.postAtTime(limitReached, connectedAt + limit * 1000L)
    }

    /**
     * With MMKV "SETTING" pref_per_app_proxy on, the apps of pref_per_app_proxy_set are the only
     * ones that use the VPN, or with pref_bypass_apps the ones that don't.
     */
    private fun buildTun(): ParcelFileDescriptor? {
        val builder = Builder().setMtu(1500).addAddress(InetAddress.getByName("26.26.26.1"), 30)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
        val settings = MMKV.mmkvWithID("SETTING")
        // The settings screen's VPN DNS servers, comma-separated.
        for (dns in settings.decodeString("pref_vpn_dns").orEmpty().split(',')) if (dns.isNotBlank()) builder.addDnsServer(InetAddress.getByName(dns.trim()))
        if (settings.decodeBool("pref_per_app_proxy", false)) {
            val bypass = settings.decodeBool("pref_bypass_apps", false)
            for (app in settings.decodeStringSet("pref_per_app_proxy_set").orEmpty()) {
                try {
                    if (bypass) builder.addDisallowedApplication(app) else builder.addAllowedApplication(app)
                } catch (e: PackageManager.NameNotFoundException) {
                    // An app that is no longer installed is left out.
                }
            }
        }
        return builder.establish()
    }

    private fun stopV2Ray() {
        handler.removeCallbacks(limitReached)
        V2RayServiceManager.core.stop()
        closeTun()
        stopSelf()
    }

    private fun closeTun() {
        tun?.close()
        tun = null
    }

    override fun onRevoke() {
        stopV2Ray()
    }

    override fun onDestroy() {
        unregisterReceiver(msgReceiver)
        handler.removeCallbacks(limitReached)
        V2RayServiceManager.core.stop()
        closeTun()
        super.onDestroy()
    }
}
