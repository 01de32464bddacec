/*
 * Sends reads to the remote data source and the save to the local one, so a caller fetches and
 * then stores in two separate steps.
 */
package repository

import config.AdLoadState
import config.SmartMetrics
import config.SmartResponse
import config.SmartSettings
import datasource.SettingsConfigLocalDataSource
import datasource.SettingsConfigRemoteDataSource
import kotlinx.coroutines.flow.Flow
import model.AdvertiseResponse

/**
 * Fetches the settings config and the advertise answer from the backend, and stores the config.
 */
class SettingsConfigRepository(
    private val remoteDataSource: SettingsConfigRemoteDataSource,
    private val localDataSource: SettingsConfigLocalDataSource
) {
    fun getSettingsConfig(): Flow<SmartResponse> = remoteDataSource.getSettingsConfig()

    fun sendAdvertiseInfo(): Flow<AdvertiseResponse> = remoteDataSource.sendAdvertiseInfo()

    /**
     * Runs at once: the values are in AppPrefs when it returns, while the two flows above do
     * nothing until collected.
     */
    fun saveSettingsConfig(adLoadState: AdLoadState, settings: SmartSettings, metrics: SmartMetrics) =
        localDataSource.save(adLoadState, settings, metrics)
}
