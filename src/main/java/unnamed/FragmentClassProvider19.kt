/*
 * Implementers get EmptyStateView as the fragment class unless they override it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassProvider19 {
    fun getFragmentClass(): Class<out Fragment> {
        return EmptyStateView::class.java
    }
}
