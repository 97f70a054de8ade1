/*
 * By default, points to HostedFragment as the fragment class to use.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider8 {

    fun getFragmentClass(): Class<out Fragment> = HostedFragment::class.java
}
