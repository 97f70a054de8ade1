/*
 * Carries the stopped Fragment as a FragmentEvent; equality compares that fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

data class OnFragmentStopped(override val fragment: Fragment) : FragmentEvent()
