/*
 * Supplies default fragment classes for a primary and an alternate screen, and implementers may
 * override either one.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider27 {

    fun getPrimaryFragmentClass(): Class<out Fragment> = EmptyInteractiveTextParser::class.java

    fun getAltFragmentClass(): Class<out Fragment> = AltFragment::class.java

}
