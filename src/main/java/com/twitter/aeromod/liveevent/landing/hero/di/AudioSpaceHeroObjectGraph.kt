/*
 * Declares the audio space hero's graph on top of the shared hero graph. It builds the hero view
 * from the audio space layout under the root view.
 */
package com.twitter.aeromod.liveevent.landing.hero.di

import android.view.ViewGroup
import unnamed.HeroLayouts
import unnamed.MediaItem
import unnamed.GraphAnnotation
import unnamed.ViewProviderFactory

/**
 * Hero object graph for the audio space hero.
 */
@GraphAnnotation
interface AudioSpaceHeroObjectGraph : HeroObjectGraph {
    interface Extensions {

        fun createHeroView(
            factory: ViewProviderFactory,
            rootView: ViewGroup
        ) = factory.create(HeroLayouts.audioSpaceHero, rootView)
    }

    @GraphAnnotation.Builder
    interface Builder : HeroObjectGraph.Builder {
        /**
         * Returns the base builder type, so chained calls after this one see only the base
         * builder's setters.
         */
        fun setCarouselItem(carouselItem: MediaItem): HeroObjectGraph.Builder
    }
}
