package unnamed

import android.view.KeyEvent

/**
 * Handles the keys that a screen takes; each key reports unhandled (false) unless an implementer
 * handles it.
 */
interface KeyEventHandler2 {

    fun onPrimaryKey(event: KeyEvent): Boolean = false
    fun onSecondaryKey(event: KeyEvent): Boolean = false
    fun onTertiaryKey(event: KeyEvent): Boolean = false
    fun onQuaternaryKey(event: KeyEvent): Boolean = false
}
