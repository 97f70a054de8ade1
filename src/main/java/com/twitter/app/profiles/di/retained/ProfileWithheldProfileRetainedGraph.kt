/*
 * Pairs a list retained graph with a nested view graph, built on the profile empty state view
 * graph, that binds items from WithheldProfileProvider.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.PersistableTimelineItemList
import unnamed.WithheldProfileProvider
import unnamed.cast

@GraphAnnotation
interface ProfileWithheldProfileRetainedGraph : TwitterListRetainedObjectGraph {
    @GraphAnnotation
    interface ProfileWithheldProfileViewGraph : ProfileEmptyStateViewGraph {
        interface WithheldProfileBindings {
            fun provideWithheldProfileItems(provider: WithheldProfileProvider): PersistableTimelineItemList<Any> {
                // cast() converts the provider's list to the PersistableTimelineItemList<Any>
                // declared as this binding's result.
                return provider.createItemList().cast()
            }
        }
    }
}
