/*
 * Declares the object graph for one reaction timeline, which is itself an item shown in the pager.
 * Its defaults unwrap the bound item and keep the timeline's entries in a simple collection
 * provider. Every entry is routed to the single entry item binder, and the provider and directory
 * together feed an ItemAdapter that also receives the release completable. The defaults also build
 * the timeline's view binder from the delegate factory and describe its view model key and binder
 * spec.
 */
package com.twitter.reactions.detail.pager.di

import com.twitter.reactions.detail.timeline.TweetReactionTimelineViewModel
import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.AuthSettingsHolder
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemCollectionProvider
import unnamed.ItemWrapper
import unnamed.ReleaseCompletable
import unnamed.SimpleItemCollectionProvider
import unnamed.SingleItemBinderDirectory
import unnamed.TweetReactionTimeline
import unnamed.TweetReactionTimelineEntry
import unnamed.TweetReactionTimelineEntryItemBinder
import unnamed.TweetReactionTimelineViewDelegate
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TweetReactionTimelineObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : ItemObjectGraph.Builder

    interface TimelineDefaults {
        fun getItem(item: ItemWrapper): TweetReactionTimeline = item.unwrap()

        /**
         * Supplies the entry collection type that provideItemCollection takes as the adapter's
         * item state provider.
         */
        fun provideCollectionProvider(): ItemCollectionProvider<TweetReactionTimelineEntry> = SimpleItemCollectionProvider()

        /**
         * Every entry goes to the one TweetReactionTimelineEntryItemBinder, whatever its contents.
         */
        fun provideItemBinderDirectory(
            itemBinder: TweetReactionTimelineEntryItemBinder
        ): DmSearchAdapterSpec<TweetReactionTimelineEntry> = SingleItemBinderDirectory(itemBinder)

        fun provideItemCollection(
            itemCollectionProvider: ItemCollectionProvider<TweetReactionTimelineEntry>,
            itemBinderDirectory: DmSearchAdapterSpec<TweetReactionTimelineEntry>,
            releaseCompletable: ReleaseCompletable
        ): ItemAdapter<TweetReactionTimelineEntry> {
            // The adapter reads entries from the provider and renders each one through the binder
            // directory.
            return ItemAdapter(
                itemStateProvider = itemCollectionProvider,
                itemBinderDirectory = itemBinderDirectory,
                releaseCompletable = releaseCompletable
            )
        }

        fun provideViewBinder(factory: TweetReactionTimelineViewDelegate.Factory): ViewBinder7<*, *> {
            // Passes the factory's create method as the delegate constructor, so each bound
            // timeline view gets its delegate from the factory.
            return createViewDelegateBinder(factory::create)
        }

        fun createTimelineDefinition(): AuthSettingsHolder {
            return AuthSettingsHolder(
                key = ViewModelKey(
                    clazz = TweetReactionTimelineViewModel::class.java,
                    retainedScopeOwnerKey = ""
                ),
                viewBinderSpec = ViewBinderSpec.BaseViewBinderSpec("TweetReactionTimeline"),
                viewScope = ViewBinderScope.Instance
            )
        }
    }
}
