package com.oblavel.bitbak2024.app.v2ray.service

import android.content.Context
import android.content.Intent
import app.prefs.AppPrefs
import libv2ray.V2RayCore
import java.io.Serializable

/**
 * Starts and stops the VPN through V2RayVpnService and reports the core's state to the screens on
 * "com.chekvpn.vpn2024.action.activity": "key" 11/12 running or not, 31/32 start ok or failed,
 * 41 stopped, 61 a delay and 71 a test result, with "content". connectionStatus false means
 * connected.
 */
object V2RayServiceManager {
    private var context: Context? = null

    val core = V2RayCore(object : V2RayCore.Callback {
        override fun onStarted() {
            AppPrefs.setConnectionStatus(false)
            context?.let { sendMsg(it, 31, "") }
        }

        override fun onStopped() {
            AppPrefs.setConnectionStatus(true)
            context?.let { sendMsg(it, 41, "") }
        }
    })

    /**
     * Starts the VPN service with the selected server (MMKV "MAIN" "SELECTED_SERVER"). The Boolean
     * of the one caller is always true and changes nothing here.
     */
    @JvmStatic
    fun startV2Ray(context: Context, start: Boolean) {
        context.startService(Intent(context, V2RayVpnService::class.java))
    }

    @JvmStatic
    fun stopV2Ray(context: Context) = sendMsgToService(context, 4)

    /** Hands the config to the core; a config it can't start is answered 32. */
    fun startCore(service: Context, config: String?): Boolean {
        context = service.applicationContext
        try {
            core.start(config)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            sendMsg(service, 32, "")
            return false
        }
    }

    /**
     * Sends message [what] to the running VPN service: 1 asks for the state, 4 stops, 5 restarts,
     * 6 measures the delay, 1003 (reward) gives the running connection the increased time limit;
     * 9991 (smart splash start) carries nothing the service keeps.
     */
    @JvmStatic
    fun sendMsgToService(context: Context, what: Int) {
        context.sendBroadcast(Intent("com.chekvpn.vpn2024.action.service")
            .setPackage(context.packageName).putExtra("key", what))
    }

    fun sendMsg(context: Context, key: Int, content: Serializable) {
        context.sendBroadcast(Intent("com.chekvpn.vpn2024.action.activity").setPackage(context.packageName)
            .putExtra("key", key).putExtra("content", content))
    }
}
