/*
 * Describes one app by name, package and icon; only isSelected is mutable.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

import android.graphics.drawable.Drawable

data class AppInfo(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable,
    val isSystemApp: Boolean,
    var isSelected: Int,
)
