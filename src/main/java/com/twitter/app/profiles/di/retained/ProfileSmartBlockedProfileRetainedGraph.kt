/*
 * Pairs a list retained graph with a nested view graph, derived from the profile empty state view
 * graph, whose binding supplies items from SmartBlockedProfileProvider.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.SmartBlockedProfileProvider
import unnamed.cast

@GraphAnnotation
interface ProfileSmartBlockedProfileRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileSmartBlockedProfileViewGraph : ProfileEmptyStateViewGraph {
        interface SmartBlockedProfileBindings {
            fun provideSmartBlockedProfileItems(provider: SmartBlockedProfileProvider): PersistableTimelineItemList<Any> {
                // cast() gives the provider's list the Any element type that this binding and its
                // sibling bindings share.
                return provider.createItemList().cast()
            }
        }
    }
}
