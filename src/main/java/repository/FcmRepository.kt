/*
 * Passes token sending to the remote data source and returns its cold flow, which calls the
 * backend once per collection.
 */
package repository

import datasource.FcmLocalDataSource
import datasource.FcmRemoteDataSource
import kotlinx.coroutines.flow.Flow
import model.FcmTokenResponse

class FcmRepository(
    private val remoteDataSource: FcmRemoteDataSource,
    private val localDataSource: FcmLocalDataSource
) {
    fun sendFcmToken(token: String): Flow<FcmTokenResponse> = remoteDataSource.sendFcmToken(token)
}
