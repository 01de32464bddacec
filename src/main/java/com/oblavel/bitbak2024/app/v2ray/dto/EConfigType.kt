package com.oblavel.bitbak2024.app.v2ray.dto

/**
 * Every server is kept as a whole V2Ray config, whether it came as JSON or as a share link.
 */
enum class EConfigType {
    CUSTOM
}
