/*
 * Graph for one user row in the speakers list; its module unwraps the row's item and casts it to a
 * user item.
 */
package com.twitter.rooms.ui.core.speakers.adapter.users.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemWrapper
import unnamed.ListItem

@GraphAnnotation
interface UserItemObjectGraph: ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder: ItemObjectGraph.Builder {
    }

    interface ItemModule {

        /**
         * The cast throws ClassCastException when the unwrapped item is any other ListItem
         * subtype.
         */
        fun provideSpeakerBinder(item: ItemWrapper)
                = item.unwrap() as ListItem.UserItem
    }
}
