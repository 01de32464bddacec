package helpers

import android.content.Context
import android.util.Base64
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager

object ActivityHelper {
    /**
     * Base64 (standard or URL-safe, padded or not) to text, as share-link batches and vmess links
     * carry it. Invalid input throws IllegalArgumentException.
     */
    @JvmStatic
    fun decode(text: String): String =
        String(Base64.decode(text.trim().replace('-', '+').replace('_', '/'), Base64.DEFAULT))

    @JvmStatic
    fun stopVpnService(context: Context) = V2RayServiceManager.stopV2Ray(context)

    /**
     * The smart splash is done: it closes, and the splash that opened it goes on to the next screen.
     */
    @JvmStatic
    fun proceed(activity: SecondSplashActivity) = activity.finish()

    /** No smart-disconnect ad to wait for: go on at once. */
    @JvmStatic
    fun onAdSkipped(activity: SecondSplashActivity) = proceed(activity)
}
