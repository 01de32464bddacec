package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the remote data sources run the backend's calls on.
 */
class IoDispatcher {
    val io: CoroutineDispatcher = Dispatchers.IO
}
