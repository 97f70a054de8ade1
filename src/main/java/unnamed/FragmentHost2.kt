/*
 * Supplies a fragment class, defaulting to ConfiguredFragment unless an implementer overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentHost2 {
    fun getFragmentClass(): Class<out Fragment> = ConfiguredFragment::class.java
}
