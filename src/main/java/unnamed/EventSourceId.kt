/*
 * Value-equal wrapper for a string id; createRandom derives one from randomString(6).
 */
package unnamed

data class EventSourceId(val id: String) {
    companion object {
        fun createRandom(): EventSourceId {
            return EventSourceId(randomString(6))
        }
    }
}
