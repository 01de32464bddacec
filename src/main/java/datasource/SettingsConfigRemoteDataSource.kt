package datasource

import api.ApiService
import config.SmartResponse
import dispatcher.IoDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.AdvertiseResponse
import modules.ActivityRetainedModule

/**
 * Fetches the settings config and sends the advertise info. The module it is given is the one
 * that provides it; nothing is read from it.
 */
class SettingsConfigRemoteDataSource(
    private val apiService: ApiService,
    private val ioDispatcher: IoDispatcher,
    @Suppress("UNUSED_PARAMETER") module: ActivityRetainedModule
) {
    fun getSettingsConfig(): Flow<SmartResponse> =
        flow { emit(apiService.getSettingsConfig()) }.flowOn(ioDispatcher.io)

    fun sendAdvertiseInfo(): Flow<AdvertiseResponse> =
        flow { emit(apiService.sendAdvertiseInfo()) }.flowOn(ioDispatcher.io)
}
