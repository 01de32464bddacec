package datasource

import okhttp3.ResponseBody

/**
 * Reads an operator list's body as the text it came as; the screens decrypt it.
 */
class ResponseBodyMapper {
    fun map(body: ResponseBody): String = body.use { it.string() }
}
