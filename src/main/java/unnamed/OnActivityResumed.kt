/*
 * Activity event carrying the resumed activity, with value-based equality.
 */
package unnamed

import android.app.Activity

data class OnActivityResumed(override val activity: Activity):ActivityEvent()
