/*
 * The mapper reads the response body to text and closes it, and flowOn runs both the call and the
 * read on the IO dispatcher.
 */
package datasource

import api.ApiService
import dispatcher.IoDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the smart operator configs, as the backend's (encoded) text.
 */
class LocationRemoteDataSource(
    private val apiService: ApiService,
    private val ioDispatcher: IoDispatcher,
    private val mapper: ResponseBodyMapper
) {
    /**
     * The flow is cold, so each collector makes its own backend call.
     */
    fun getSmartOperators(): Flow<String> =
        flow { emit(mapper.map(apiService.getSmartOperators())) }.flowOn(ioDispatcher.io)
}
