/*
 * Supplies an Android KeyEvent to whoever holds this interface.
 */
package unnamed

import android.view.KeyEvent

interface KeyEventSource {
    fun keyEvent(): KeyEvent
}
