package unnamed

interface ListDiscoveryPage {
    // The page type for List Discovery.
    val pageType: Int
        get() {
            return 5
        }

    // The page name for List Discovery.
    val pageName: String
        get() {
            return "list_discovery_page"
        }

    // Creates the SuggestionView for List Discovery.
    fun createSuggestionView(
        activity: BaseSearchActivity,
        suggestionViewDelegateFactory: SuggestionViewDelegateFactory
    ): SuggestionView {
        // Passes 5, the same value as pageType, so the view is built for this page.
        return suggestionViewDelegateFactory.createView(activity, 5)
    }

    // Creates the TimelineFeed to be used by the SearchBox.
    fun createTimelineFeed(
        controller: TimelineController,
        featuresSwitches: CardFeatures
    ): TimelineFeed {
        // Page type 5 must stay in step with pageType; both flags are always turned off.
        return TimelineFeed.Builder(controller.config)
            .setPageType(5)
            .setName("list_discovery")
            .setSearchBoxName("list_search_box")
            .setFeatures(featuresSwitches.features)
            .setFlagOne(false)
            .setFlagTwo(false)
            .build()
    }
}
