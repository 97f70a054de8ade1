package com.twitter.rooms.ui.topics.item

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemHolder
import unnamed.RoomTopicItem

/** Item-level object graph for the Room Topic Item. */
@GraphAnnotation
interface RoomTopicItemObjectGraph : ItemObjectGraph {

    /** Factory for creating the Room Topic Item-level [RoomTopicItemObjectGraph]. */
    @GraphAnnotation.Factory
    interface RoomTopicItemGraphFactory : ItemObjectGraph.Factory

    /**
     * castItem assumes the holder wraps a RoomTopicItem; any other wrapped item makes the cast
     * throw instead of returning null.
     */
    interface RoomTopicItemExtensions {

        /** Casts the item held by [ItemHolder] to [RoomTopicItem]. */
        fun castItem(item: ItemHolder): RoomTopicItem = item.unwrap() as RoomTopicItem
    }
}
