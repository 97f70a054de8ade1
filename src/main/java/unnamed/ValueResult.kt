/*
 * Keeps a success value, the shared Failed sentinel or a Closed holding a cause in one untyped
 * field, which avoids a wrapper object wherever the value class is inlined.
 */
package unnamed

/**
 * Holds either a value of type [T], a failure, or a closed state with an optional cause.
 */
@JvmInline
public value class ValueResult<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) {
    /**
     * Closed extends Failed, so both failure kinds give null here. Any other stored value, null
     * included, is cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    public fun valueOrNull(): T? =
        if (value is Failed) null else value as T

    @PublishedApi
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    @PublishedApi
    internal class Closed (@JvmField val cause: Throwable?) : Failed() {

        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        public fun <E> failure(): ValueResult<E> = ValueResult(failed)

        public fun <E> closed(cause: Throwable?): ValueResult<E> = ValueResult(Closed(cause))

        /**
         * Every failure() result shares this one instance, whereas Closed instances compare by
         * their cause.
         */
        private val failed: Failed = Failed()

        public fun <E> success(value: E): ValueResult<E> = ValueResult(value)
    }

    public override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"
}
