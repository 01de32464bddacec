package connection

import libv2ray.V2RayCore

object ConnectionTracker {
    /**
     * Ends a test round at once: the delay measurements in flight are closed and answer -1.
     */
    @JvmStatic
    fun reset() = V2RayCore.cancelMeasurements()
}
