/*
 * Declares the object graph for a likes prompt item, with a builder factory and bindings that
 * supply the view delegate binder and the typed timeline item.
 */
package com.twitter.likes.likesstart.ui.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.ComponentBinding
import unnamed.GraphAnnotation
import unnamed.ItemProvider
import unnamed.LikesPromptItem
import unnamed.OnboardingLikesStartPromptViewDelegate
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface OnboardingLikesStartPromptObjectGraph : ItemObjectGraph {
    // Component factory
    @GraphAnnotation.Factory
    interface Builder : ItemObjectGraph.Builder

    interface Bindings {
        fun createViewDelegateProvider(
            delegateFactory: OnboardingLikesStartPromptViewDelegate.Factory
        ): ComponentBinding<*, *> {
            // The factory's create method is passed as a function reference, so the binder makes
            // delegates on demand.
            return createViewDelegateBinder(delegateFactory::create)
        }

        fun unwrapTimelineItem(item: ItemProvider): LikesPromptItem {
            // An unchecked cast, so any other item type throws ClassCastException here.
            return item.get() as LikesPromptItem
        }
    }
}
