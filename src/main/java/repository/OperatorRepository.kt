/*
 * Returns the remote source's flow of operator text as is; the request starts when a collector
 * subscribes.
 */
package repository

import datasource.OperatorRemoteDataSource
import kotlinx.coroutines.flow.Flow
import local.OperatorLocalDataSource

class OperatorRepository(
    private val remoteDataSource: OperatorRemoteDataSource,
    private val localDataSource: OperatorLocalDataSource
) {
    fun getOperators(): Flow<String> = remoteDataSource.getOperators()
}
