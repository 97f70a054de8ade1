/*
 * Event value pairing a created fragment with its optional saved-state bundle; equality, hashing
 * and the text form use just those two fields.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentCreatedEvent(
    override val fragment: Fragment,
    private val savedInstanceState: Bundle?
): FragmentEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentCreatedEvent) return false

        if (fragment != other.fragment) return false
        if (savedInstanceState != other.savedInstanceState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragment.hashCode()
        // A null bundle adds 0, so with no saved state the hash is 31 times the fragment's hash.
        result = 31 * result + (savedInstanceState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnFragmentCreated(" +
                "fragment=$fragment, " +
                "savedInstanceState=$savedInstanceState" +
                ")"
    }
}
