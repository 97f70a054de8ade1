/*
 * Declares the per-item view graph for composer list items. It exposes the item's BehaviorValue,
 * taken from the adapter item, and supplies a tweet view model for each item.
 */
package com.twitter.composer.selfthread.di.view

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.AdapterItem
import unnamed.BehaviorValue
import unnamed.ComposerItem
import unnamed.GraphObject
import unnamed.ViewModelHolder

@GraphObject
interface ComposerItemViewObjectGraph : ItemObjectGraph {

    val itemHolderProvider: BehaviorValue<ComposerItem>

    @GraphObject.Builder
    interface ItemViewBuilder : ItemObjectGraph.Builder

    /**
     * Provider functions that create default implementations of objects required by this graph.
     */
    interface ItemViewProviders {

        /**
         * Only the BehaviorValue type is checked at runtime, so the adapter item must really hold
         * ComposerItem values.
         */
        fun getAdapterItemView(adapterItem: AdapterItem): BehaviorValue<ComposerItem> {
            return adapterItem.item as BehaviorValue<ComposerItem>
        }

        fun provideTweetViewViewModel(): ViewModelHolder = TweetViewViewModel()
    }

    companion object
}
