/*
 * Fragment event carrying its fragment, compared by data-class equality.
 */
package unnamed

import androidx.fragment.app.Fragment

data class OnFragmentResumed(override val fragment: Fragment) : FragmentEvent()
