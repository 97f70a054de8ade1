/*
 * Declares the item graph for tombstone rows; its module exposes the container's item as a
 * TombstoneItem.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemContainer
import unnamed.TombstoneItem

@GraphAnnotation
interface TombstoneItemObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface TombstoneItemOptions : ItemObjectGraph.Builder

    interface TombstoneModule {
        /**
         * Throws ClassCastException when the container holds another item type.
         */
        fun castTombstoneItem(
            item: ItemContainer
        ): TombstoneItem = item.getItem() as TombstoneItem
    }
}
