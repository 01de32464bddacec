/*
 * Called as useCase(token); the token is sent when the returned flow is collected.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import model.FcmTokenResponse
import repository.FcmRepository

class SendFcmTokenToServerUseCase(private val fcmRepository: FcmRepository) {
    suspend operator fun invoke(token: String): Flow<FcmTokenResponse> = fcmRepository.sendFcmToken(token)
}
