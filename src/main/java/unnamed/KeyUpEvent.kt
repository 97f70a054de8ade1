/*
 * Wraps a KeyEvent as a KeyEventSource with value equality: two wrappers are equal, and hash
 * alike, when their wrapped events are equal.
 */
package unnamed

import android.view.KeyEvent

internal class KeyUpEvent(private val event: KeyEvent) : KeyEventSource {

    override fun keyEvent(): KeyEvent = event

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is KeyUpEvent) return false

        if (keyEvent() != other.keyEvent()) return false

        return true
    }

    override fun hashCode(): Int = keyEvent().hashCode()

    override fun toString(): String = "KeyUpEvent(event=${keyEvent()})"
}
