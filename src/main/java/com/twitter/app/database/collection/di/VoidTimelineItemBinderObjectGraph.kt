/*
 * Item-level graph for void timeline items: its module casts the bound item to ItemWithId and
 * builds a view binder from ViewHolderCreator.
 */
package com.twitter.app.database.collection.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.BoundItem
import unnamed.GraphAnnotation
import unnamed.ItemWithId
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface VoidTimelineItemBinderObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface ItemBinderBuilder : ItemObjectGraph.Builder

    interface Module {
        /**
         * The cast throws ClassCastException when the bound item is not an ItemWithId.
         */
        fun getItemViewModel(item: BoundItem) : ItemWithId = item.getItem() as ItemWithId

        fun provideItemBinder(): ViewBinder7<*, *> = createViewDelegateBinder(ViewHolderCreator)
    }
}
