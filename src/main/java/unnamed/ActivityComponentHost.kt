/*
 * Supplies a default lookup of an activity's RequestCallback through ActivityComponents.get.
 */
package unnamed

import android.app.Activity

public interface ActivityComponentHost {
    public fun resolveComponent(activity: Activity): RequestCallback =
        ActivityComponents.get(activity)
}
