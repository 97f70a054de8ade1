/*
 * Parses the X-Response-Time header into a Long; a value that fails isNotEmpty gives null, and an
 * unparsable one is reported, then gives null.
 */
package unnamed

fun HttpMethod.parseResponseTime(): Long? {
    val value = this.getHeader(X_RESPONSE_TIME_HEADER)
    return when {
        !StringUtils2.isNotEmpty(value) -> null
        else -> {
            try {
                value.toLong()
            } catch (ex: NumberFormatException) {
                ErrorReporter.getInstance().report(ex)
                return null
            }
        }
    }
}

private const val X_RESPONSE_TIME_HEADER = "X-Response-Time"
