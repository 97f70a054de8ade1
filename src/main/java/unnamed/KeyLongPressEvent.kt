/*
 * Wraps a KeyEvent so it can be passed on as a KeyEventSource.
 */
package unnamed

import android.view.KeyEvent

data class KeyLongPressEvent(private val event: KeyEvent) : KeyEventSource {
    override fun keyEvent(): KeyEvent = event
}
