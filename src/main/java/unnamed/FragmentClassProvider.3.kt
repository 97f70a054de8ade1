/*
 * Lets implementers name a Fragment class, defaulting to PlaceholderItem unless overridden.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassProvider {
    fun getFragmentClass(): Class<out Fragment> = PlaceholderItem::class.java
}
