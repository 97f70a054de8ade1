/*
 * Wraps a KeyEvent as a KeyEventSource and returns it from keyEvent. Equality and hash delegate to
 * the wrapped event's own equals and hashCode.
 */
package unnamed

import android.view.KeyEvent

class KeyMultipleEvent(val event: KeyEvent) : KeyEventSource {
    override fun keyEvent(): KeyEvent = event

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyMultipleEvent) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "KeyMultipleEvent(event=$event)"
    }
}
