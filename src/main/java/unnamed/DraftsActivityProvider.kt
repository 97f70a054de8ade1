/*
 * Supplies DraftsActivity as the activity class unless an implementer overrides it.
 */
package unnamed

import android.app.Activity

import com.twitter.drafts.DraftsActivity

interface DraftsActivityProvider {
    val activityClass: Class<out Activity>
        get() = DraftsActivity::class.java
}
