/*
 * Declares the pager's view graph. Its defaults inflate the pager layout through the data injector
 * and route every timeline to the single timeline item binder. The timeline collection provider
 * and that directory are combined into an ItemAdapter tied to the release completable. The pager's
 * view binder is created from its delegate factory.
 */
package com.twitter.reactions.detail.pager.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.DmSearchAdapterSpec
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ItemCollectionProvider
import unnamed.ItemHost
import unnamed.ReactionPagerLayout
import unnamed.ReleaseCompletable
import unnamed.SingleItemBinderDirectory
import unnamed.TweetReactionTimeline
import unnamed.TweetReactionTimelineItemBinder
import unnamed.TweetReactionTimelinePagerViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TweetReactionTimelinePagerViewObjectGraph : ViewObjectGraph {

    interface ViewDefaults {
        fun provideViewFactory(factory: DataInjector): ItemHost {
            // The view host is created from the pager layout's content resource.
            return factory.create(ReactionPagerLayout.content)
        }

        /**
         * Each timeline in the pager goes to the one TweetReactionTimelineItemBinder, the same way
         * entries are bound inside each timeline.
         */
        fun provideItemBinderDirectory(
            itemBinder: TweetReactionTimelineItemBinder
        ): DmSearchAdapterSpec<TweetReactionTimeline> = SingleItemBinderDirectory(itemBinder)

        fun provideItemCollection(
            itemCollectionProvider: ItemCollectionProvider<TweetReactionTimeline>,
            itemBinderDirectory: DmSearchAdapterSpec<TweetReactionTimeline>,
            releaseCompletable: ReleaseCompletable
        ): ItemAdapter<TweetReactionTimeline> {
            return ItemAdapter(
                itemStateProvider = itemCollectionProvider,
                itemBinderDirectory = itemBinderDirectory,
                releaseCompletable = releaseCompletable
            )
        }

        fun createViewBinder(
            factory: TweetReactionTimelinePagerViewDelegate.Factory
        ): ViewBinder7<*, *> {
            // Hands the factory's create method to createViewDelegateBinder, so each pager view
            // gets its delegate from the factory.
            return createViewDelegateBinder(factory::create)
        }
    }
}
