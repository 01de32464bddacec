package interceptor

import app.prefs.AppPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for answers in the language the user chose, when one is chosen.
 */
class OuterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val language = AppPrefs.getLanguageLocale() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", language).build())
    }
}
