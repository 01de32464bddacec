/*
 * importConfig sends a text that starts with a brace straight to addServer and sends every other
 * line through parseLink. parseLink builds a one-outbound V2rayConfig with outbound(), and
 * importConfig serializes it back to JSON for addServer. addServer stores each server twice: the
 * record goes through MmkvManager, which returns a guid, and the raw JSON goes under that guid in
 * the "SERVER_RAW" MMKV store.
 */
package config

import com.google.gson.Gson
import com.oblavel.bitbak2024.app.v2ray.dto.EConfigType
import com.oblavel.bitbak2024.app.v2ray.dto.ServerConfig
import com.oblavel.bitbak2024.app.v2ray.dto.V2rayConfig
import com.tencent.mmkv.MMKV
import helpers.ActivityHelper
import org.json.JSONObject
import util.MmkvManager
import java.net.URI

/**
 * Adds servers from a V2Ray JSON config or from share links, one a line (vmess://, vless://,
 * trojan://, ss://). A share link becomes a config with its one outbound. Lines that are no link
 * are skipped, so Base64 batch text adds nothing until it is decoded.
 */
object ConfigImporter {
    /**
     * Returns how many servers were added. The one caller always passes append = true: the
     * servers are added to those already stored.
     */
    @JvmStatic
    fun importConfig(text: String?, subscriptionId: String, append: Boolean): Int {
        if (text.isNullOrBlank()) return 0
        // A JSON text counts as 1 without being parsed here, and its remarks are the current time
        // in milliseconds. It is outside the per-line catch, so malformed JSON throws out of
        // importConfig.
        if (text.trim().startsWith("{")) {
            addServer(text, System.currentTimeMillis().toString(), subscriptionId)
            return 1
        }
        var count = 0
        for (line in text.lines()) {
            try {
                // A null result (unknown scheme) skips the line without counting it. A bad URI,
                // bad Base64 or a missing vmess key throws and is caught below, so later lines
                // still import.
                val (config, remarks) = parseLink(line.trim()) ?: continue
                addServer(Gson().toJson(config), remarks, subscriptionId)
                count++
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return count
    }

    private fun addServer(raw: String, remarks: String, subscriptionId: String) {
        val config = ServerConfig.create(EConfigType.CUSTOM)
        config.remarks = remarks
        config.subscriptionId = subscriptionId
        config.fullConfig = Gson().fromJson(raw, V2rayConfig::class.java)
        // The guid that encodeServerConfig returns keys the raw text too, which pairs the two
        // stores by one id.
        val guid = MmkvManager.encodeServerConfig(config)
        MMKV.mmkvWithID("SERVER_RAW").encode(guid, raw)
    }

    private fun parseLink(link: String): Pair<V2rayConfig, String>? {
        if (link.startsWith("vmess://")) {
            val json = JSONObject(ActivityHelper.decode(link.substring(8)))
            val server = V2rayConfig.ServerBean(json.getString("add"), json.getString("port").toInt(),
                users = listOf(V2rayConfig.UserBean(json.getString("id"), security = "auto")))
            val security = if (json.optString("tls") == "tls") "tls" else "none"
            return outbound("vmess", vnext = server, network = json.optString("net", "tcp"), security = security) to
                json.optString("ps")
        }
        val uri = URI(link)
        // Pairs split at the first '=', and values stay percent-encoded. A later duplicate key
        // wins, so "type=ws&security=tls" gives network ws and security tls.
        val query = uri.rawQuery.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val network = query["type"] ?: "tcp"
        val security = query["security"] ?: "none"
        // A missing port makes uri.port -1. Trojan alone defaults security to tls.
        val config = when (uri.scheme) {
            "vless" -> outbound("vless", vnext = V2rayConfig.ServerBean(uri.host, uri.port,
                users = listOf(V2rayConfig.UserBean(uri.userInfo, encryption = "none"))), network = network, security = security)
            "trojan" -> outbound("trojan", servers = V2rayConfig.ServerBean(uri.host, uri.port, password = uri.userInfo),
                network = network, security = query["security"] ?: "tls")
            "ss" -> {
                // "aes-256-gcm:pa:ss" gives the method aes-256-gcm and the password "pa:ss". Text
                // with no ':' throws when destructured.
                val (method, password) = ActivityHelper.decode(uri.userInfo).split(":", limit = 2)
                outbound("shadowsocks", servers = V2rayConfig.ServerBean(uri.host, uri.port, password = password, method = method),
                    network = network, security = security)
            }
            else -> return null
        }
        return config to uri.fragment.orEmpty()
    }

    private fun outbound(
        protocol: String,
        vnext: V2rayConfig.ServerBean? = null,
        servers: V2rayConfig.ServerBean? = null,
        network: String,
        security: String,
    ) = V2rayConfig(listOf(V2rayConfig.OutboundBean(protocol,
        V2rayConfig.OutSettingsBean(vnext?.let { listOf(it) }, servers?.let { listOf(it) }),
        V2rayConfig.StreamSettingsBean(network, security))))
}
