package unnamed

import android.app.Activity

import com.twitter.aeromod.search.implementation.results.SearchActivity

/**
 * Provides the activity class used for search.
 */
interface SearchNavigation {
    /**
     * Returns the activity class that shows search results.
     */
    fun getActivityClass(): Class<out Activity> = SearchActivity::class.java
}
