/*
 * Declares the item graph for show-more cursor rows; its module exposes the container's item as a
 * ShowMoreItem.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemContainer
import unnamed.ShowMoreItem

@GraphAnnotation
interface ShowMoreCursorObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface ShowMoreCursorItemOptions : ItemObjectGraph.Builder

    interface ShowMoreCursorModule {

        /**
         * Throws ClassCastException when the container holds another item type.
         */
        fun castShowMoreCursorItem(
            item: ItemContainer
        ) = item.getItem() as ShowMoreItem
    }
}
