package datasource

import api.ApiService
import dispatcher.IoDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches the operators with their countries and servers, as the backend's (encrypted) text.
 */
class OperatorRemoteDataSource(
    private val apiService: ApiService,
    private val ioDispatcher: IoDispatcher,
    private val mapper: ResponseBodyMapper
) {
    fun getOperators(): Flow<String> =
        flow { emit(mapper.map(apiService.getOperators())) }.flowOn(ioDispatcher.io)
}
