package unnamed

import android.app.Activity
import android.view.View

/**
 * A screen part's root: the activity that hosts it and the root view that it inflated.
 */
abstract class RootViewBase(val activity: Activity, val rootView: View)
