/*
 * Exposes a fixed coroutine context as a CoroutineScope, returning it unchanged and printing it in
 * toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextCoroutineScope(
    private val context: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context

    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
