package com.oblavel.bitbak2024.data.remote.di

import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

/**
 * The module whose provisions AppComponentImpl builds inline (cache, client, base URL, Retrofit,
 * ApiService).
 */
class ApiModule {
    /**
     * Resolves the backend's host to its IPv4 addresses only.
     */
    class ApiDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> =
            Dns.SYSTEM.lookup(hostname).filterIsInstance<Inet4Address>()
    }
}
