/*
 * Supplies a fragment class, which is EmptySurfaceSpec unless an implementer overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider17 {
    fun getFragmentClass(): Class<out Fragment> {
        return EmptySurfaceSpec::class.java
    }
}
