package tv.periscope.chatman.api

/** The idempotence headers that a chat request carries, and the retry count among them. */
interface IdempotenceHeaderMap {
    val headerMap: Map<String, String>

    fun increaseAttempt()
}
