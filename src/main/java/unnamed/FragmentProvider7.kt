/*
 * Supplies ImmersivePagerFragment as the default fragment class, which implementers may override.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider7 {

    val fragmentClass: Class<out Fragment>
        get() = ImmersivePagerFragment::class.java

}
