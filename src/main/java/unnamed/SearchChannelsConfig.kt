/*
 * Supplies string resource ids, formatted strings and feature flags for channel search. Text
 * lookups use the Resources taken once from the provider at construction, and the ids come from
 * StringIds. The open flag properties read FeatureSwitches' current values on every access and can
 * be overridden by subclasses.
 */
package unnamed

import android.content.res.Resources

open class SearchChannelsConfig (private val resourceProvider: ResourceProvider) {
    private val resources: Resources = resourceProvider.getResources()

    fun getNoResultsTextResId(): Int {
        return StringIds.noResultsText
    }

    fun getQueryText(query: String): String {
        // Formats the search query string resource, passing query as its format argument.
        return resources.getString(getSearchQueryTextResId(), query)
    }

    fun getSearchQueryTextResId(): Int {
        return StringIds.searchQueryText
    }

    fun getEmptyTextResId(): Int {
        return StringIds.emptyText
    }

    fun getTypeTextOrDefault(type: Int, defaultStringResourceSRP: Int): String {
        // Type 5 selects the empty text; any other type resolves the given default resource.
        return if (type == 5) {
            resources.getString(getEmptyTextResId())
        } else {
            resources.getString(defaultStringResourceSRP)
        }
    }

    open val isEmptyStateEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("search_channels_empty_state_android_enabled")

    open val isDescriptionEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("search_channels_description_enabled")

    open val isDiscoveryPageEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("search_channels_discovery_page_enabled")

    open val isManagementPageEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("search_channels_management_page_enabled")
}
