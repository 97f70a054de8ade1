/*
 * Declares a retained timeline graph that turns retained arguments into page arguments, with a
 * nested view graph that exposes a stream of selected user ids from the content view provider.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider
import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import unnamed.SubtaskBinder
import unnamed.TimelineRetainedArgs
import unnamed.TwitterObjectGraph
import unnamed.UrpPageArguments

@TwitterObjectGraph
interface UserRecommendationsPageRetainedGraph : TimelineRetainedGraph {
    @TwitterObjectGraph
    interface UserRecommendationsPageViewGraph : TimelineViewGraph {
        fun observeSelectedUsers(): io.reactivex.Observable<Set<Long>>

        interface PageViewProviders {
            // Forwards the content view provider's own observable, so subscribers see whatever
            // that provider emits.
            fun provideSelectedUsers(
                cvp: OCFUserRecommendationsContentViewProvider
            ): io.reactivex.Observable<Set<Long>> {
                return cvp.observeSelectedUsers()
            }

            // Always returns null, so this graph supplies no binder.
            fun createPresenter(): SubtaskBinder? {
                return null
            }
        }
    }

    interface PageRetainedProviders {
        fun createFromRetainedArgs(retainedArgs: TimelineRetainedArgs): UrpPageArguments {
            return UrpPageArguments.create(retainedArgs.arguments)
        }
    }
}
