/*
 * Pairs a thread id with a fully-read flag; hashCode is threadId's hash times 31, plus 1 when
 * read.
 */
package unnamed

data class ThreadReadState(val threadId: String, val fullyRead: Boolean) {
    override fun hashCode(): Int {
        return threadId.hashCode() * 31 + (if (fullyRead) 1 else 0)
    }

    override fun toString(): String {
        return "UserPresenceFleets(threadId=$threadId, fullyRead=$fullyRead)"
    }
}
