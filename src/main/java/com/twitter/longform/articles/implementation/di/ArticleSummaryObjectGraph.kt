package com.twitter.longform.articles.implementation.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.ArticleSummaryViewDelegate
import unnamed.ArticleTimelineItem
import unnamed.ComponentBinding
import unnamed.GraphAnnotation
import unnamed.ItemWrapper
import unnamed.componentBindingOf

/**
 *  A dependency injection module for objects bound to an article summary item.
 */
@GraphAnnotation
interface ArticleSummaryObjectGraph :
    ItemObjectGraph {
    /**
     * Provides the timeline item and the view delegate binding within this scope.
     */
    interface ItemModule {
        fun provideTimelineItem(item: ItemWrapper): ArticleTimelineItem {
            // Throws ClassCastException when the wrapped item is not an ArticleTimelineItem, so
            // this graph must only be bound for article items.
            return item.unwrap() as ArticleTimelineItem
        }

        fun provideDelegateBinder(
            delegateFactory: ArticleSummaryViewDelegate.Factory
        ): ComponentBinding<*, *> {
            // The view delegate is created through the factory's create method.
            return componentBindingOf(delegateFactory::create)
        }
    }

    @GraphAnnotation.Subgraph
    interface ItemSubgraph :
        ItemObjectGraph.Subgraph
}
