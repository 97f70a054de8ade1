/*
 * Declares the item graph for promoted tweet rows. The PromotedTweet cast from the container's
 * item feeds two view models, both returned as MapValue. The first is a TweetViewViewModel seeded
 * with a built view state. The second is an implicit topic prompt view model, made by its factory
 * from the tweet and a release completable.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.CompletableAction
import unnamed.ContextualTweetHolder
import unnamed.DispatcherHolder
import unnamed.GraphAnnotation
import unnamed.ItemContainer
import unnamed.MapValue
import unnamed.PromotedTweet
import unnamed.TweetViewViewState

@GraphAnnotation
interface MapPromotedTweetObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface PromotedTweetItemOptions : ItemObjectGraph.Builder

    interface PromotedTweetModule {

        fun createPromotedTweetViewModel(
            item: PromotedTweet,
            renderFormatParameters : DispatcherHolder
        ): MapValue = TweetViewViewModel().also {
            // tweetSource takes the whole promoted item while tweet takes only its inner tweet,
            // and curation is always set visible.
            val state = TweetViewViewState.Builder()
                .also {
                    it.tweetSource = item
                    it.tweet = item.tweet
                    it.renderFormatParameters = renderFormatParameters
                    it.curationVisible = true
                }.build()
            it.emitViewState(state)
        }

        /**
         * Only the inner tweet, wrapped in ContextualTweetHolder, reaches the factory, not the
         * promoted item itself.
         */
        fun createImplicitPromptViewModel(
            factory : ImplicitTopicPromptViewModel.ViewModelFactory,
            item: PromotedTweet,
            releaseCompletable: CompletableAction
        ) : MapValue
                = factory.create(
            releaseCompletable,
            ContextualTweetHolder(item.tweet)
        )

        /**
         * Throws ClassCastException when the container holds another item type.
         */
        fun castPromotedTweetItem(
            item: ItemContainer
        ) = item.getItem() as PromotedTweet
    }
}
