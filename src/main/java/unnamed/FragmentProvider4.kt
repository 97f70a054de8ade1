/*
 * Interface whose default implementation supplies DefaultTabFragment as the fragment class.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider4 {
    fun getFragmentClass(): Class<out Fragment> {
        return DefaultTabFragment::class.java
    }
}
