/*
 * Declares an activity view graph that exposes a timeline state provider and supplies an item
 * controller built from an item host.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationurt.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.DefaultItemController
import unnamed.ItemController
import unnamed.ItemHost
import unnamed.StateProvider
import unnamed.TimelineState
import unnamed.TwitterObjectGraph

@TwitterObjectGraph
interface OCFUserRecommendationsURTViewObjectGraph :
    TwitterFragmentActivityViewObjectGraph {
    fun provideTimelineState(): StateProvider<TimelineState>

    interface TimelineProviders {
        // Delegates entirely to DefaultItemController.create, so the controller is built only from
        // the given host.
        fun createFromProvider(
            provider: ItemHost
        ): ItemController = DefaultItemController.create(provider)
    }
}
