/*
 * Returns the repository's settings-config flow; the fetch runs on IO when the flow is collected.
 */
package usecase

import config.SmartResponse
import kotlinx.coroutines.flow.Flow
import repository.SettingsConfigRepository

class GetSettingsConfigUseCase(private val settingsConfigRepository: SettingsConfigRepository) {
    suspend fun execute(): Flow<SmartResponse> = settingsConfigRepository.getSettingsConfig()
}
