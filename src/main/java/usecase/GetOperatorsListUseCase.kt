package usecase

import kotlinx.coroutines.flow.Flow
import repository.OperatorRepository

/**
 * The operators with their countries and servers, as the backend's (encrypted) text. The main
 * screen invokes it, the server list calls getOperatorsList().
 */
class GetOperatorsListUseCase(private val operatorRepository: OperatorRepository) {
    suspend operator fun invoke(): Flow<String> = operatorRepository.getOperators()

    suspend fun getOperatorsList(): Flow<String> = invoke()
}
