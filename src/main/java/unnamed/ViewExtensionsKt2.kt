/*
 * Finds the Fragment owning a view and casts it, unchecked, to the caller's type F.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun <F : Fragment> View.findFragment(): F {
    return FragmentManager.findFragment<Fragment>(this) as F
}
