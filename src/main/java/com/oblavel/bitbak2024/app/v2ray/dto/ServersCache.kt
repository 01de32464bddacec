/*
 * Pairs one server config with its guid string.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

data class ServersCache(val guid: String, val config: ServerConfig)
