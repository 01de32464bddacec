/*
 * One server: its type, subscription id, remarks and optional V2Ray config.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

data class ServerConfig(
    val configType: EConfigType,
    var subscriptionId: String = "",
    var remarks: String = "",
    var fullConfig: V2rayConfig? = null,
) {
    companion object Companion_2 {
        /**
         * Other fields keep their empty or null defaults.
         */
        fun create(configType: EConfigType): ServerConfig = ServerConfig(configType)
    }
}
