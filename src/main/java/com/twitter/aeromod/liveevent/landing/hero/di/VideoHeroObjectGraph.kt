/*
 * Declares the video hero's graph on top of the shared hero graph. The inflated video layout is
 * the one source from which both the video view holder and the slate view are found by id, so both
 * depend on the content view provider. The fullscreen starter combines the event location and
 * configuration, turns on auto start and logs a hero click when it starts. The builder adds a
 * carousel item.
 */
package com.twitter.aeromod.liveevent.landing.hero.di

import android.view.ViewGroup
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger
import com.twitter.aeromod.liveevent.ui.SlateView
import com.twitter.model.liveevent.LiveEventConfiguration
import unnamed.AvPlayerView
import unnamed.BroadcastFullscreenStart
import unnamed.EventLocation
import unnamed.HeroLayouts
import unnamed.HeroViewIds
import unnamed.InflatedView
import unnamed.MediaItem
import unnamed.MediaViewFactory
import unnamed.GraphAnnotation
import unnamed.ScribeAssociation2
import unnamed.VideoViewHolder

/**
 * Hero object graph for the video hero.
 */
@GraphAnnotation
interface VideoHeroObjectGraph : HeroObjectGraph {

    interface Extensions {

        fun createContentViewProvider(
            factory: InflatedView.Factory,
            rootView: ViewGroup
        ): InflatedView = factory.create(HeroLayouts.videoHero, rootView)

        fun createViewHolder(contentViewProvider: InflatedView) =
            VideoViewHolder(contentViewProvider.contentView.view.findViewById(HeroViewIds.heroVideo))

        fun createFullscreenStart(
            eventConfiguration: LiveEventConfiguration,
            eventLocation: EventLocation,
            scribeClient: LiveEventScribeLogger
        ): BroadcastFullscreenStart {
            return BroadcastFullscreenStart(eventLocation, eventConfiguration)
                .setAutoStart(true)
                .setOnStartListener {
                    scribeClient.scribeHeroClick()
                }
        }

        /**
         * Ties the location to the live event timeline page under the given name; the fullscreen
         * starter above takes this location.
         */
        fun createEventLocation() =
            EventLocation(ScribeAssociation2().setPage("live_event_timeline"), "LexHero")

        fun findSlateView(contentViewProvider: InflatedView): SlateView =
            contentViewProvider.contentView.view.findViewById(HeroViewIds.heroSlate)

        /**
         * Each player view gets the factory's context, attachment and view config passed straight
         * through.
         */
        fun createAvPlayerFactory() = MediaViewFactory { context, avPlayerAttachment, viewConfig -> AvPlayerView(context, avPlayerAttachment, viewConfig) }
    }

    @GraphAnnotation.Builder
    interface Builder : HeroObjectGraph.Builder {
        fun setCarouselItem(carouselItem: MediaItem): Builder
    }
}
