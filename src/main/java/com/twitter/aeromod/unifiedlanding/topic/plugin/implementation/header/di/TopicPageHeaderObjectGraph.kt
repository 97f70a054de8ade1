/*
 * Supplies the topic plugin's landing header. The topic page header is cast from the provider
 * registry and then used in two ways. Its topic, facepile users, title and subtitle become a
 * MapsResult, and its nullable client event info is passed on separately. Both feed
 * TopicLandingHeaderViewModel, together with the interest manager, release action, seen-item set
 * and confirm dialog manager. The view holder wraps the header container.
 */
package com.twitter.aeromod.unifiedlanding.topic.plugin.implementation.header.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph
import com.twitter.subsystems.interests.ui.topics.TopicLandingHeaderViewModel
import unnamed.ClientEventInfo
import unnamed.CompletableAction
import unnamed.ConfirmDialogManager
import unnamed.FacepileMapper
import unnamed.GraphAnnotation
import unnamed.HeldViewHolder
import unnamed.LandingHeaderHolder
import unnamed.MapsResult
import unnamed.ProviderRegistry
import unnamed.SeenItemSet
import unnamed.TopicInterestManager
import unnamed.TopicPageHeader
import unnamed.cast

@GraphAnnotation
interface TopicPageHeaderObjectGraph : UnifiedLandingHeaderObjectGraph {

    @GraphAnnotation.Builder
    interface TopicHeaderFactory : UnifiedLandingHeaderObjectGraph.HeaderBuilder

    interface TopicHeaderComponent : UnifiedLandingHeaderObjectGraph.HeaderMultibindings {

        interface TopicHeaderProviders {

            fun provideTopicPageHeader(pageHeader: ProviderRegistry): TopicPageHeader =
                pageHeader.cast<TopicPageHeader>()

            /**
             * Wraps the header container in LandingHeaderHolder.
             */
            fun provideHeaderViewHolder(
                layoutInflater: LayoutInflater,
                headerContainer: ViewGroup
            ): HeldViewHolder = LandingHeaderHolder(headerContainer)

            /**
             * Arguments are forwarded in the order they are received, and a null client event info
             * is passed on as null.
             */
            fun provideTopicLandingHeaderViewModel(
                topicLandingHeader: MapsResult,
                clientEventInfo: ClientEventInfo?,
                topicsRepository: TopicInterestManager,
                releaseCompletable: CompletableAction,
                topicLandingHeaderScribeManager: SeenItemSet,
                confirmDialogManager: ConfirmDialogManager
            ) = TopicLandingHeaderViewModel(
                topicLandingHeader,
                clientEventInfo,
                topicsRepository,
                releaseCompletable,
                topicLandingHeaderScribeManager,
                confirmDialogManager
            )

            /**
             * Yields null when the page header carries no client event info.
             */
            fun provideTopicPageHeaderRelay(topicPageHeader: TopicPageHeader): ClientEventInfo? =
                topicPageHeader.clientEventInfo

            /**
             * Facepile users go through FacepileMapper before they are set, while topic, title and
             * subtitle are set as they are.
             */
            fun provideTopicLandingHeader(topicPageHeader: TopicPageHeader): MapsResult =
                MapsResult.Builder()
                    .setTopic(topicPageHeader.topic)
                    .setFacepile(FacepileMapper.toFacepile(topicPageHeader.facepileUsers))
                    .setTitle(topicPageHeader.title)
                    .setSubtitle(topicPageHeader.subtitle)
                    .build()
        }
    }
}
