/*
 * addedTime defaults to creation time in milliseconds; lastUpdated starts at -1.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

data class AssetUrlItem(
    var remarks: String = "",
    var url: String = "",
    val addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = -1
)
