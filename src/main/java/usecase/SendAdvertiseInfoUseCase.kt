/*
 * Returns the advertise-info flow; the request takes no arguments and runs on IO when collected.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import model.AdvertiseResponse
import repository.SettingsConfigRepository

class SendAdvertiseInfoUseCase(private val settingsConfigRepository: SettingsConfigRepository) {
    suspend fun execute(): Flow<AdvertiseResponse> = settingsConfigRepository.sendAdvertiseInfo()
}
