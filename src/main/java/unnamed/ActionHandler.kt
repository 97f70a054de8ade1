package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

sealed class ActionHandler {
    /**
     * Optional callback run by [invokeCallback].
     */
    open var callback: (() -> Unit)? = null
    /**
     * Handles the provided event.
     */
    abstract fun handle(event: ContentDrawScope?)

    /**
     * Invoke this action's callback if possible.
     */
    fun invokeCallback() {
        // Read once so the open, mutable property can't change between check and call.
        val callback = callback
        if (callback != null) callback()
    }
}
