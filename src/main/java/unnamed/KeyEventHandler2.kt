package unnamed

import android.view.KeyEvent

/**
 * Implementers must handle tertiary and quaternary keys; primary and secondary report unhandled by
 * default.
 */
interface KeyEventHandler {

    fun onPrimaryKey(event: KeyEvent): Boolean = false
    fun onSecondaryKey(event: KeyEvent): Boolean = false
    fun onTertiaryKey(event: KeyEvent): Boolean
    fun onQuaternaryKey(event: KeyEvent): Boolean
}
