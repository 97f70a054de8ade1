/*
 * Pairs a list retained graph with a nested view graph, built on the profile empty state view
 * graph, whose single binding supplies interstitial items from ProfileInterstitialProvider.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import com.twitter.app.profiles.ProfileInterstitialProvider
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.cast

@GraphAnnotation
interface ProfileInterstitialRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileInterstitialViewGraph : ProfileEmptyStateViewGraph {
        interface InterstitialBindings {
            fun provideInterstitialItems(provider: ProfileInterstitialProvider): PersistableTimelineItemList<Any> {
                // cast() turns the provider's list into the Any-typed list this binding declares.
                return provider.createItemList().cast()
            }
        }
    }
}
