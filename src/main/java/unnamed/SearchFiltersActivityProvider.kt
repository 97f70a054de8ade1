/*
 * Default method that returns the advanced search filters activity as the class to launch.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.search.implementation.filters.AdvancedSearchFiltersActivity

interface SearchFiltersActivityProvider {
    fun getActivityClass(): Class<out Activity> {
        return AdvancedSearchFiltersActivity::class.java
    }
}
