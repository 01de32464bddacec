package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every call for JSON, the form the converter reads.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
