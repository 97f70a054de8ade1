/*
 * Pairs a list retained graph with a nested view graph, derived from the profile empty state view
 * graph, whose binding supplies the suspended account items.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.SuspendedAccountMessageView
import unnamed.cast

@GraphAnnotation
interface ProfileSuspendedAccountRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileSuspendedAccountViewGraph : ProfileEmptyStateViewGraph {
        interface SuspendedAccountBindings {
            fun provideSuspendedAccountItems(
                provider: SuspendedAccountMessageView
            ): PersistableTimelineItemList<Any> {
                // Only the item list is taken from the SuspendedAccountMessageView argument,
                // passed through cast() to fit the PersistableTimelineItemList<Any> return type.
                return provider.createItemList().cast()
            }
        }
    }
}
