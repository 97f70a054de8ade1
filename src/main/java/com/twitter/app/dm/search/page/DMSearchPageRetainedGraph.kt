/*
 * Supplies one view model holder per search tab, each built by passing that tab to the shared
 * SearchPageInput factory, and pairs each holder with a Boolean function that reads a DM feature
 * flag. The flag functions take no arguments and do not touch the holders, so they can be called
 * in any order.
 */
package com.twitter.app.dm.search.page

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.DmFeatureFlags
import unnamed.GraphAnnotation
import unnamed.SearchTab
import unnamed.ViewModelHolder

@GraphAnnotation
interface DMSearchPageRetainedGraph : RetainedObjectGraph {
    interface ViewModelFactories {
        fun createAllViewModel(
            factory: DMSearchPageViewModel.SearchPageInput
        ): ViewModelHolder = factory.create(SearchTab.All)

        /**
         * The flag is read on every call rather than stored, so a changed flag value is seen on
         * the next call.
         */
        fun isAllRetained(): Boolean =
            DmFeatureFlags.isInboxSearchMessageAttachmentPreviewsEnabled()

        fun createMessagesViewModel(
            factory: DMSearchPageViewModel.SearchPageInput
        ): ViewModelHolder = factory.create(SearchTab.Messages)

        fun isMessagesRetained(): Boolean =
            DmFeatureFlags.isInboxSearchMessageHighlightingEnabled()

        fun createGroupsViewModel(
            factory: DMSearchPageViewModel.SearchPageInput
        ): ViewModelHolder = factory.create(SearchTab.Groups)

        fun isGroupsRetained(): Boolean =
            DmFeatureFlags.isInboxSearchMessageResultsEnabled()

        fun createPeopleViewModel(
            factory: DMSearchPageViewModel.SearchPageInput
        ): ViewModelHolder = factory.create(SearchTab.People)

        fun isPeopleRetained(): Boolean =
            DmFeatureFlags.isInboxSearchConversationHighlightingEnabled()
    }
}
