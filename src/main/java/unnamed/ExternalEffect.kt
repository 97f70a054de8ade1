/*
 * Effects for outside the state logic to carry out: logging an optional throwable, recording a
 * client event log, sharing to a target, or doing nothing.
 */
package unnamed

sealed class ExternalEffect {
    class LogError protected constructor() : ExternalEffect() {
        var throwable: Throwable? = null
            private set

        /**
         * Equality and the hash code below depend only on throwable; a null throwable hashes to 0
         * through Kotlin's nullable hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogError) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "LogError(throwable=$throwable)"
        }
    }

    data class Scribe(
        val log: ClientEventLog
    ) : ExternalEffect()

    data class ShareVia(val target: ShareTarget) : ExternalEffect()

    object NoOp : ExternalEffect()
}
