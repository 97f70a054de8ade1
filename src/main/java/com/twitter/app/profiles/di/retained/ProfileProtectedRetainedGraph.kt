/*
 * Pairs a list retained graph with a nested view graph on top of the profile empty state view
 * graph, binding the items shown for a protected profile.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.ProtectedProfileProvider
import unnamed.cast

@GraphAnnotation
interface ProfileProtectedRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileProtectedViewGraph : ProfileEmptyStateViewGraph {
        interface ProtectedProfileBindings {
            fun provideProtectedProfileItems(provider: ProtectedProfileProvider): PersistableTimelineItemList<Any> {
                // The list from ProtectedProfileProvider goes through cast() to match the declared
                // PersistableTimelineItemList<Any>.
                return provider.createItemList().cast()
            }
        }
    }
}
