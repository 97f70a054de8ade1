/*
 * Passes the activity and root view unchanged to RootViewBase.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity

class RootViewDelegate2(activity: FragmentActivity, rootView: View): RootViewBase(activity, rootView)
