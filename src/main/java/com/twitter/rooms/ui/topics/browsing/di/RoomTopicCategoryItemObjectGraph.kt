package com.twitter.rooms.ui.topics.browsing.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemHolder
import unnamed.RoomTopicCategoryItem

/** Item-level object graph for the Room Topic Category Item. */
@GraphAnnotation
interface RoomTopicCategoryItemObjectGraph : ItemObjectGraph {

    /** Factory for creating the Room Topic Category Item-level [RoomTopicCategoryItemObjectGraph]. */
    @GraphAnnotation.Factory
    interface ItemGraphFactory : ItemObjectGraph.Factory

    /**
     * Extensions for this item graph; castItem assumes the holder wraps a RoomTopicCategoryItem,
     * and any other wrapped item makes the cast throw.
     */
    interface RoomTopicCategoryItemExtensions {

        /** Casts the item held by [ItemHolder] to [RoomTopicCategoryItem]. */
        fun castItem(item: ItemHolder): RoomTopicCategoryItem = item.unwrap() as RoomTopicCategoryItem
    }
}
