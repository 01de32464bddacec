/*
 * Hands back the remote source's flow of smart-operator text unchanged; the call runs only when
 * the flow is collected.
 */
package repository

import datasource.LocationRemoteDataSource
import kotlinx.coroutines.flow.Flow
import local.LocationLocalDataSource

class LocationRepository(
    private val remoteDataSource: LocationRemoteDataSource,
    private val localDataSource: LocationLocalDataSource
) {
    fun getSmartOperators(): Flow<String> = remoteDataSource.getSmartOperators()
}
