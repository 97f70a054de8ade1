/*
 * Supplies a Fragment class, defaulting to ProgressBarContainer unless an implementer overrides
 * it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassProvider9 {
    fun getFragmentClass(): Class<out Fragment> = ProgressBarContainer::class.java
}
