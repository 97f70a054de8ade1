/*
 * Declares an item graph that reuses the base builder, plus a helper that hands out an adapter
 * item's view.
 */
package com.twitter.topics.verticalgrid.ui.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.AdapterItem
import unnamed.GraphAnnotation
import com.twitter.topics.verticalgrid.ui.di.ItemView

@GraphAnnotation
interface VerticalGridItemObjectGraph : ItemObjectGraph {
    interface Helpers {
        /**
         * The cast throws when the item's view is not an ItemView.
         */
        fun getItemView(item: AdapterItem): ItemView<*> = item.getView() as ItemView<*>
    }

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder
}
