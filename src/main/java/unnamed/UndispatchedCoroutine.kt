/*
 * Coroutine that resumes its continuation directly with the continuation's thread context
 * installed, first restoring any thread context saved earlier. The constructor adds
 * UndispatchedMarker to the context only when it is missing. saveState records a context and a
 * value, and afterResume or tryClear consume them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

    private var savedContext: CoroutineContext? = null
    private var savedValue: Any? = null

    override fun afterResume(state: Any?) {
        // Restore the saved thread context, if any, and drop the reference to it
        savedContext?.let {
            restoreThreadContext(it, savedValue)
            savedContext = null
            savedValue = null
        }

        // resume undispatched with the updated thread context
        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        val newValue = if (oldValue !== NO_THREAD_ELEMENTS) uCont.updateContext(context, oldValue) else null
        try {
            uCont.resumeWith(result)
        } finally {
            // Restores the old context when updateContext returned nothing, or when that coroutine
            // still held a saved context, which tryClear discards.
            if (newValue == null || newValue.tryClear()) restoreThreadContext(context, oldValue)
        }
    }

    fun tryClear(): Boolean {
        if (savedContext == null) return false
        savedContext = null
        savedValue = null
        return true
    }

    fun saveState(context: CoroutineContext, value: Any?) {
        savedContext = context
        savedValue = value
    }
}
