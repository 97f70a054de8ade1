/*
 * Wraps either a plain value or a Failure holding a Throwable, and tells them apart only by
 * checking the stored value's type.
 */
package unnamed

import java.io.Serializable

@JvmInline
value class Result<out T>(val value: Any?) : Serializable {

    /**
     * Null and any value that is not a Failure count as success.
     */
    val isSuccess: Boolean
        get() = value !is Failure

    val isFailure: Boolean
        get() = value is Failure

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    companion object

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

}
