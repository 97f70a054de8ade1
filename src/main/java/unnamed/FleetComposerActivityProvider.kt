/*
 * Interface whose default method supplies FleetComposerOnlyActivity as the Activity class; an
 * implementer may override it to return another one.
 */
package unnamed

import android.app.Activity
import com.twitter.app.fleets.page.FleetComposerOnlyActivity

interface FleetComposerActivityProvider {

    fun getActivityClass(): Class<out Activity> {
        return FleetComposerOnlyActivity::class.java
    }
}
