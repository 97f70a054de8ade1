/*
 * Holds a request's idempotence and attempt headers as a string map: create stamps the current
 * time in milliseconds with attempt "1", increaseAttempt bumps the count per retry, and empty
 * sends no headers.
 */
package tv.periscope.chatman.api

class IdempotenceHeaderMapImpl(
    idempotence: String,
    attempt: String
) : IdempotenceHeaderMap {

    override val headerMap = mutableMapOf(X_IDEMPOTENCE to idempotence, X_ATTEMPT to attempt)

    override fun increaseAttempt() {
        // The attempt is parsed as a Long and incremented, so "1" becomes "2".
        headerMap[X_ATTEMPT] = headerMap[X_ATTEMPT]?.toLong()?.plus(1).toString()
    }

    companion object {

        const val X_ATTEMPT = "x-attempt"

        const val X_IDEMPOTENCE = "x-idempotence"

        @JvmStatic
        fun empty(): IdempotenceHeaderMap = object : IdempotenceHeaderMap {
            override val headerMap = emptyMap<String, String>()
            override fun increaseAttempt() = Unit
        }

        @JvmStatic
        fun create() = IdempotenceHeaderMapImpl(System.currentTimeMillis().toString(), "1")
    }
}
