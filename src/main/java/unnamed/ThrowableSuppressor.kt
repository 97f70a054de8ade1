/*
 * Attaches suppressed exceptions through reflection, looking up Throwable's addSuppressed once and
 * doing nothing when that method is absent.
 */
package unnamed

import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When the lookup found no method, the call is skipped; otherwise exception is recorded as
        // suppressed on cause.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReporter(): RandomSource {
        return RandomProvider()
    }

    private object ThrowableMethods {

        val addSuppressedMethod: Method?

        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.getMethods()
            // Matched by name and by a last parameter of type Throwable; getMethods lists public
            // methods only, and the lookup runs once, when the object is first used.
            addSuppressedMethod = throwableMethods.find { method -> method.getName() == "addSuppressed" && method.getParameterTypes().lastOrNull() == Throwable::class.java }
            getSuppressedMethod = throwableMethods.find { method -> method.getName() == "getSuppressed" }
        }

    }
}
