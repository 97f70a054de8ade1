/*
 * Interface whose activityClass defaults to LabsActivity unless an implementer overrides it.
 */
package unnamed

import android.app.Activity
import com.twitter.subscriptions.labs.LabsActivity

interface ActivityProvider {
    val activityClass: Class<out Activity>
        get() = LabsActivity::class.java
}
