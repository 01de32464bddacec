package usecase

import kotlinx.coroutines.flow.Flow
import repository.LocationRepository

/**
 * The smart operator configs (a JSON array of configs once decoded), as the backend's text.
 */
class GetSmartOperatorsListUseCase(private val locationRepository: LocationRepository) {
    suspend fun execute(): Flow<String> = locationRepository.getSmartOperators()
}
