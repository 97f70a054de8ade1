package unnamed

import android.view.View

/**
 * View events
 *
 *
 * [ViewAttachedEvent] indicates that a view has been attached to a window
 */
internal class ViewAttachedEvent(override val view: View) : ViewAttachEvent() {
    /**
     * Equality and hash depend only on the wrapped view, so two events for the same view compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewAttachedEvent) return false

        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "ViewAttachAttachedEvent(view=$view)"
    }
}
