package unnamed

import androidx.fragment.app.Fragment

/**
 * Equality and hashing compare the focused fragment.
 */
data class OnFragmentFocused(override val fragment: Fragment) : FragmentEvent()
