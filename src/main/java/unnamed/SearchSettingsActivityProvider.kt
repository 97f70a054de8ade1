package unnamed

import android.app.Activity

import com.twitter.aeromod.search.implementation.settings.SearchSettingsActivity

/**
 * Provides the search settings activity.
 */
interface SearchSettingsActivityProvider {
    /**
     * Gets the settings activity class that should be rendered.
     */
    fun getSettingsActivityClass(): Class<out Activity> {
        // Default implementation; implementers may override to return another Activity subclass.
        return SearchSettingsActivity::class.java
    }
}
