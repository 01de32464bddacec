package datasource

import api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.FcmTokenResponse

/**
 * Sends the device's FCM token to the backend.
 */
class FcmRemoteDataSource(private val apiService: ApiService) {
    fun sendFcmToken(token: String): Flow<FcmTokenResponse> = flow { emit(apiService.sendFcmToken(token)) }
}
