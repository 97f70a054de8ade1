/*
 * Supplies a fragment class, FragmentViewModelBase unless an implementer overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

public interface FragmentClassProvider3 {
    fun getFragmentClass(): Class<out Fragment> = FragmentViewModelBase::class.java
}
