/*
 * Pairs a list retained graph with a nested view graph that builds on the profile empty state view
 * graph and binds the blocked profile items.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.BlockedProfileProvider
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.cast

@GraphAnnotation
interface ProfileBlockedProfileRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileBlockedProfileViewGraph : ProfileEmptyStateViewGraph {
        interface BlockedProfileBindings {
            fun provideBlockedProfileItems(provider: BlockedProfileProvider): PersistableTimelineItemList<Any> {
                // The provider's list is passed through cast() so the binding returns
                // PersistableTimelineItemList<Any>, the same type the sibling profile graphs
                // return.
                return provider.createItemList().cast()
            }
        }
    }
}
