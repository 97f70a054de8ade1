/*
 * Declares the per-item graph for the thread reader header: it exposes the wrapped item as a
 * HeaderedItem and builds the view binding from ThreadReaderHeaderViewDelegate.Factory.
 */
package com.twitter.longform.threadreader.implementation.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.HeaderedItem
import unnamed.ItemWrapper
import unnamed.ThreadReaderHeaderViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinding
import unnamed.ViewDelegateBindings

@GraphAnnotation
interface ThreadReaderHeaderObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder

    interface ItemDelegateFactory {
        /**
         * The cast throws ClassCastException when the wrapped item is not a HeaderedItem.
         */
        fun provideTimelineItem(item: ItemWrapper): HeaderedItem = item.item as HeaderedItem

        fun createViewDelegate(
            delegateFactory: ThreadReaderHeaderViewDelegate.Factory
        ): ViewBinder7<*, *> = ViewDelegateBindings.fromFactory(delegateFactory::create)
    }
}
