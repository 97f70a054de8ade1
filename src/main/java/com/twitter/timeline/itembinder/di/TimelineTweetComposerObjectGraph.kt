/*
 * Declares the item graph for the timeline tweet composer row; its module exposes the container's
 * item as a TimelineTweetItem.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemContainer
import unnamed.TimelineTweetItem

@GraphAnnotation
interface TimelineTweetComposerObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface TweetComposerItemOptions : ItemObjectGraph.Builder

    interface TweetComposerModule {
        /**
         * Throws ClassCastException when the container holds another item type.
         */
        fun castTweetComposerItem(
            item: ItemContainer
        ): TimelineTweetItem = item.getItem() as TimelineTweetItem
    }
}
