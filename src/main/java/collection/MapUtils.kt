package collection

/**
 * Builds the request headers of a video url from key and value pairs.
 */
object MapUtils {
    fun createHeaders(vararg keyValues: String): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        var i = 0
        while (i + 1 < keyValues.size) {
            headers[keyValues[i]] = keyValues[i + 1]
            i += 2
        }
        return headers
    }
}
