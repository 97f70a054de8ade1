/*
 * Supplies a fragment class, which is ContentFragment unless an implementer overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider24 {

    val fragmentClass: Class<out Fragment>
        get() = ContentFragment::class.java
}
