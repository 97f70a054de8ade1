/*
 * Supplies a fragment class, defaulting to PlaceholderSubclass2 unless an implementer overrides
 * it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider13 {
    fun getFragmentClass(): Class<out Fragment> = PlaceholderSubclass2::class.java
}
