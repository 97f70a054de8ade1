/*
 * Signals that a fragment lost focus. Two events are equal when their fragments are equal, and the
 * hash comes from the same fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

internal class OnFragmentUnfocusedEvent(override val fragment: Fragment) : FragmentEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other FragmentEvent kinds for the same fragment never compare equal to this one.
        if (other !is OnFragmentUnfocusedEvent) return false
        val otherEvent = other
        return fragment == otherEvent.fragment
    }

    override fun hashCode(): Int {
        return fragment.hashCode()
    }

    override fun toString(): String {
        return "OnFragmentUnfocused(fragment=$fragment)"
    }
}
