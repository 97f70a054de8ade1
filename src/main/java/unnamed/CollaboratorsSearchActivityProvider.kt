/*
 * Returns CollaboratorsSearchActivity as the Activity class unless an implementer overrides it.
 */
package unnamed

import android.app.Activity
import com.twitter.app.collabs.search.CollaboratorsSearchActivity

interface CollaboratorsSearchActivityProvider {
    fun getActivityClass(): Class<out Activity> =
        CollaboratorsSearchActivity::class.java
}
