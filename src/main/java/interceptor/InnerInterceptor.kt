package interceptor

import app.prefs.AppPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the device (the ANDROID_ID that App stores once) on every call, when it is known.
 */
class InnerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceId = AppPrefs.getUniqueDeviceId() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Device-Id", deviceId).build())
    }
}
