/*
 * Supplies a Fragment class to use, defaulting to EmptyFragment unless overridden.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider {

    fun fragmentClass(): Class<out Fragment> = EmptyFragment::class.java
}
