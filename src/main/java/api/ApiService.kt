package api

import config.SmartResponse
import model.AdvertiseResponse
import model.FcmTokenResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's calls, relative to the base URL. The two operator lists come as text that the
 * screens decrypt, so they are read as raw bodies.
 */
interface ApiService {
    @GET("operators")
    suspend fun getOperators(): ResponseBody

    @GET("smart-operators")
    suspend fun getSmartOperators(): ResponseBody

    @GET("settings-config")
    suspend fun getSettingsConfig(): SmartResponse

    @POST("advertise")
    suspend fun sendAdvertiseInfo(): AdvertiseResponse

    @FormUrlEncoded
    @POST("fcm-token")
    suspend fun sendFcmToken(@Field("token") token: String): FcmTokenResponse
}
