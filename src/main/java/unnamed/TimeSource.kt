/*
 * Millisecond time abstraction; the shared default re-reads Clock.now() on each access.
 */
package unnamed

interface TimeSource {
    val timeMillis: Long

    companion object {
        private val DEFAULT = object : TimeSource {
            override val timeMillis: Long
                get() = Clock.now()
        }

        val default: TimeSource
            get() = DEFAULT
    }
}
