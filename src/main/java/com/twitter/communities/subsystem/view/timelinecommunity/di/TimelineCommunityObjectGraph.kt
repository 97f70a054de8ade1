/*
 * Declares the per-item graph for a timeline community row. It narrows the generic item holder to
 * a TimelineCommunityItem and wraps the view delegate factory in a component binding.
 */
package com.twitter.communities.subsystem.view.timelinecommunity.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.ComponentBinding
import unnamed.GraphAnnotation
import unnamed.ItemHolder
import unnamed.TimelineCommunityItem
import unnamed.TimelineCommunityViewDelegate
import unnamed.createViewDelegateBinder

/**
 * The [ItemObjectGraph] for a timeline community item.
 */
@GraphAnnotation
interface TimelineCommunityObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder

    interface Providers {

        /**
         * The cast throws ClassCastException if the holder's data is not a TimelineCommunityItem,
         * so this graph must only be built for such items.
         */
        fun provideItem(item: ItemHolder): TimelineCommunityItem =
            item.data as TimelineCommunityItem

        /**
         * A reference to the factory's create method is passed, not a delegate instance.
         */
        fun provideDelegateFactory(
            delegateFactory: TimelineCommunityViewDelegate.CommunityItemViewFactory
        ): ComponentBinding<*, *> = createViewDelegateBinder(delegateFactory::create)
    }
}
