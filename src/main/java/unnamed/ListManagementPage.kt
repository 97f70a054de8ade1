/*
 * Supplies defaults for a list management search page: a page name, a page size of 5, a search
 * config with search on and animation off, and a suggestion delegate that exists only when the
 * feature is enabled.
 */
package unnamed

import android.app.Activity

internal interface ListManagementPage {

    val pageName: String get() = "list_management_page"

    val pageSize: Int get() = 5

    fun createSearchConfig(controller: SearchController, searchFeatures: SearchFeatures): SearchConfig {
        return SearchConfig.Builder(controller.config)
            .setPageSize(5)
            .setSource("list_management")
            .setNoResultsTextResId(searchFeatures.getNoResultsTextResId())
            .setSearchEnabled(true)
            .setAnimated(false)
            .build()
    }

    fun createSuggestionDelegate(activity: Activity, searchFeatures: SearchFeatures, suggestionViewDelegateFactory: SuggestionViewDelegateFactory): SuggestionViewDelegate? {
        // Yields null whenever searchFeatures reports the management page disabled; the factory is
        // then never called.
        return if (searchFeatures.isManagementPageEnabled) suggestionViewDelegateFactory.create(activity, 5) else null
    }

}
