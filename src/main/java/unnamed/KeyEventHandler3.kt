/*
 * A contract for handling one key event and reporting the outcome as a KeyEventResult.
 */
package unnamed

import android.view.KeyEvent

interface KeyEventHandler3 {

    fun handleKeyEvent(event: KeyEvent): KeyEventResult
}
