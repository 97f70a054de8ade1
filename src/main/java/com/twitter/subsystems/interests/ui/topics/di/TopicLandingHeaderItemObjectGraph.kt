/*
 * Builds the item-scoped graph for a topic landing header row. The module casts the row's data to
 * an OptionalValueItem and reads the header MapsResult and the nullable ClientEventInfo from it.
 * Both go, with the repository, release action, seen-item set and dialog manager, into a new
 * TopicLandingHeaderViewModel.
 */
package com.twitter.subsystems.interests.ui.topics.di

import com.twitter.subsystems.interests.ui.topics.TopicLandingHeaderViewModel
import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.ClientEventInfo
import unnamed.CompletableAction
import unnamed.ConfirmDialogManager
import unnamed.GraphAnnotation
import unnamed.ListItem
import unnamed.MapsResult
import unnamed.OptionalValueItem
import unnamed.SeenItemSet
import unnamed.TopicInterestManager
import unnamed.TopicLandingFlags

@GraphAnnotation
interface TopicLandingHeaderItemObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Scope
    interface HeaderItemScope : ItemObjectGraph.Builder

    interface HeaderItemModule {

        fun provideHeaderItem(item: ListItem): OptionalValueItem {
            // The cast throws at runtime if the row holds any other data type, so this graph fits
            // only header rows.
            return (item.data as OptionalValueItem)
        }

        fun getTopicLandingHeader(
            headerItem: OptionalValueItem
        ): MapsResult {
            val topicLandingHeader: MapsResult =
                headerItem.topicLandingHeader
            return topicLandingHeader
        }

        fun createTopicLandingHeaderViewModel(
            topicLandingHeader: MapsResult,
            clientEventInfo: ClientEventInfo?,
            topicsRepository: TopicInterestManager,
            releaseCompletable: CompletableAction,
            topicLandingHeaderScribeManager: SeenItemSet,
            topicTimelineFeatures: TopicLandingFlags,
            confirmDialogManager: ConfirmDialogManager
        ): TopicLandingHeaderViewModel {
            // The arguments are positional, so their order must match the view model constructor.
            return TopicLandingHeaderViewModel(
                topicLandingHeader,
                clientEventInfo,
                topicsRepository,
                releaseCompletable,
                topicLandingHeaderScribeManager,
                confirmDialogManager
            )
        }

        fun getHeaderItemTopic(
            topicLandingHeaderItem: OptionalValueItem
        ): ClientEventInfo? {
            // A null value passes straight through, since the view model takes a nullable
            // ClientEventInfo.
            return topicLandingHeaderItem.clientEventInfo
        }
    }


}
