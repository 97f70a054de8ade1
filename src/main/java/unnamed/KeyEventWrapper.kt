package unnamed

import android.view.KeyEvent

/**
 * Wrapper for a native Android [KeyEvent].
 */
@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    /**
     * The printed form shows only the wrapped native event.
     */
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
