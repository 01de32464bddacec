/*
 * Stores the settings config's three parts in AppPrefs through the repository; the writes happen
 * on the caller's dispatcher.
 */
package usecase

import config.AdLoadState
import config.SmartMetrics
import config.SmartSettings
import repository.SettingsConfigRepository

class SaveSettingsConfigUseCase(private val settingsConfigRepository: SettingsConfigRepository) {
    suspend fun execute(adLoadState: AdLoadState, settings: SmartSettings, metrics: SmartMetrics) =
        settingsConfigRepository.saveSettingsConfig(adLoadState, settings, metrics)
}
