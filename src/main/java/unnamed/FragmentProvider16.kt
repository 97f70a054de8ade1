/*
 * Gives implementers ProvidedFragment as their default fragment class.
 */
package unnamed

import androidx.fragment.app.Fragment

internal interface FragmentClassProvider {
    val fragmentClass: Class<out Fragment>
        get() = ProvidedFragment::class.java
}
