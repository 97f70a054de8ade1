/*
 * Declares the slate hero's graph, which adds only a hero view built from the slate layout under
 * the root view. Its builder adds no setters of its own.
 */
package com.twitter.aeromod.liveevent.landing.hero.di

import android.view.ViewGroup
import unnamed.HeroLayouts
import unnamed.GraphAnnotation
import unnamed.ViewProviderFactory

/**
 * Hero object graph for the slate hero.
 */
@GraphAnnotation
interface SlateHeroObjectGraph : HeroObjectGraph {
    interface Extensions {

        fun createHeroView(
            factory: ViewProviderFactory,
            rootView: ViewGroup
        ) = factory.create(HeroLayouts.slateHero, rootView)
    }

    @GraphAnnotation.Builder
    interface Builder : HeroObjectGraph.Builder
}
