/*
 * Navigator contract whose target activity defaults to ExploreLocationsActivity unless an
 * implementer overrides it.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.explore.locations.ExploreLocationsActivity

interface ExploreLocationsNavigator {
    val targetActivity: Class<out Activity>
        get() = ExploreLocationsActivity::class.java
}
