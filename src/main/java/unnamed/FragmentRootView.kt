/*
 * Binds RootViewBase to a FragmentActivity and root view, adding no behavior.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity

class FragmentRootView(activity: FragmentActivity, rootView: View) : RootViewBase(activity, rootView) {

}
