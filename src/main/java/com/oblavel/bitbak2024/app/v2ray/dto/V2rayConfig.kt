package com.oblavel.bitbak2024.app.v2ray.dto

/**
 * The outbounds of a V2Ray config, as Gson reads them from the config JSON and as a share link
 * is turned into one. Sections not named here are dropped; the whole text is kept in "SERVER_RAW".
 */
data class V2rayConfig(val outbounds: List<OutboundBean>) {
    data class OutboundBean(
        val protocol: String,
        val settings: OutSettingsBean,
        val streamSettings: StreamSettingsBean? = null,
    )

    /** vmess and vless name their servers in vnext, trojan and shadowsocks in servers. */
    data class OutSettingsBean(
        val vnext: List<ServerBean>? = null,
        val servers: List<ServerBean>? = null,
    )

    data class ServerBean(
        val address: String,
        val port: Int,
        val users: List<UserBean>? = null,
        val password: String? = null,
        val method: String? = null,
    )

    data class UserBean(val id: String, val encryption: String? = null, val security: String? = null)

    data class StreamSettingsBean(val network: String, val security: String)
}
