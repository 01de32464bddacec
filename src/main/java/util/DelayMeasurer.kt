package util

import android.content.Context
import libv2ray.V2RayCore

object DelayMeasurer {
    class Result(private val delay: Long) {
        fun isValid(): Boolean = delay >= 0

        fun delay(): Long = delay
    }

    /**
     * Times a connection to the server's outbound address through the core: -1 when the server
     * has no config or can't be reached.
     */
    @JvmStatic
    fun measure(context: Context, guid: String): Result =
        Result(MmkvManager.decodeServerRaw(guid)?.let { V2RayCore.measureDelay(it) } ?: -1)
}
