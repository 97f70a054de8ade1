/*
 * Fragment lifecycle event saying that a fragment was destroyed and whether it was finishing. Two
 * events are equal when both the fragment and the flag match, and toString prints both values.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentDestroyedEvent(
    private val fragment: Fragment,
    val isFinishing: Boolean
) : FragmentEvent() {
    override fun fragment(): Fragment {
        return fragment
    }

    /**
     * The fragment is compared with its own equals, so equality follows the Fragment class's
     * definition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentDestroyedEvent) return false
        if (fragment() != other.fragment()) return false
        if (isFinishing != other.isFinishing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fragment().hashCode()
        // The flag adds 1 or 0, so with a fragment hash h a finishing event hashes to 31·h + 1 and
        // a non-finishing one to 31·h.
        result = 31 * result + if (isFinishing) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OnFragmentDestroyed(fragment=${fragment()}, isFinishing=$isFinishing)"
    }
}
