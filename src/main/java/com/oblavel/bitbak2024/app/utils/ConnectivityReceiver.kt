/*
 * Passes each connectivity broadcast to one listener kept in the companion object, reporting
 * whether the active network is connected or connecting; with no listener set, broadcasts are
 * ignored.
 */
package com.oblavel.bitbak2024.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Shared by every receiver instance; passing null to setListener clears it.
         */
        private var listener: ConnectivityListener? = null

        @JvmStatic
        fun setListener(l: ConnectivityListener?) {
            listener = l
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The context is only used once a listener exists, and must then be non-null.
        listener?.let {
            val connectivityManager = context!!.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null active network counts as disconnected.
            val isConnected = activeNetwork?.isConnectedOrConnecting == true
            it.onConnectivityChanged(isConnected)
        }
    }

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
