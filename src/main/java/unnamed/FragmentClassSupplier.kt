/*
 * Supplies a Fragment class, defaulting to EmptyNotificationSurface unless an implementer
 * overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassSupplier {
    fun getFragmentClass(): Class<out Fragment> = EmptyNotificationSurface::class.java
}
