/*
 * Lifecycle event wrapping an Activity, compared by that activity through data-class equality.
 */
package unnamed

import android.app.Activity

data class OnActivityStarted(override val activity: Activity) : ActivityLifecycleEvent()
