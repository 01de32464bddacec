/*
 * Formats a stored delay: 120 gives "120ms", while 0 gives an empty string.
 */
package com.oblavel.bitbak2024.app.v2ray.dto

data class ServerAffiliationInfo(
    var testDelayMillis: Long = 0L
) {
    fun getTestDelayString(): String {
        if (testDelayMillis == 0L) {
            return ""
        }
        return testDelayMillis.toString() + "ms"
    }
}
