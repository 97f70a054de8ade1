/*
 * Extends the fleet item graph for the composer item. It narrows the base fleet item to a composer
 * thread key, binds the composer presenter to the item's view, and supplies the topic prompt and
 * tweet view view models. Its builder adds nothing to the base builder, so the same view holder,
 * adapter item and release completable feed these bindings.
 */
package com.twitter.app.fleets.page.di.item

import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.BaseFleetItem
import unnamed.ComponentBinding
import unnamed.CompletableAction
import unnamed.ContextualTweetHolder
import unnamed.FleetComposerPresenter
import unnamed.FleetComposerThreadKey
import unnamed.GraphAnnotation
import unnamed.MapValue
import unnamed.cast
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ComposerFleetObjectGraph : BaseFleetObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : BaseFleetObjectGraph.Builder

    interface ComposerBindings {
        fun provideComposerItem(baseFleetItem: BaseFleetItem): FleetComposerThreadKey {
            return cast(baseFleetItem)
        }

        fun provideComposerViewBinder(
            factory: FleetComposerPresenter.ComposerFactory,
            releaseCompletable: CompletableAction
        ): ComponentBinding<*, *> {
            // The release completable captured here is the same one given to the graph builder,
            // and it is handed to each presenter the binder creates.
            return createViewDelegateBinder { view ->
                factory.create(view, releaseCompletable)
            }
        }

        fun createTopicPromptViewModel(
            factory: ImplicitTopicPromptViewModel.ViewModelFactory,
            releaseCompletable: CompletableAction
        ): MapValue {
            // No contextual tweet is at hand in this graph, so the holder is created with null.
            return factory.create(
                releaseCompletable, ContextualTweetHolder(null))
        }

        fun createTweetViewViewModel(
        ): TweetViewViewModel {
            return TweetViewViewModel()
        }
    }
}
