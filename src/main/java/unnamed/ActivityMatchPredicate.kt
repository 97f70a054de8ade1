/*
 * Accepts an event only when its activity equals the one given here.
 */
package unnamed

import android.app.Activity

class ActivityMatchPredicate(private val activity: Activity) : (ActivityEvent) -> Boolean {
  override fun invoke(event: ActivityEvent): Boolean {
    return event.getActivity() == activity
  }
}
