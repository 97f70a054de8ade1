/*
 * Provides an item-scoped graph for a facepile list row, whose module hands the row's data on as a
 * CompositeKey.
 */
package com.twitter.subsystems.interests.ui.topics.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.CompositeKey
import unnamed.GraphAnnotation
import unnamed.ListItem

@GraphAnnotation
interface TopicLandingFacepileItemObjectGraph : ItemObjectGraph {

    @GraphAnnotation.Scope
    interface FacepileItemScope : ItemObjectGraph.Builder

    interface FacepileItemModule {
        fun provideFacepileItem(item: ListItem): CompositeKey {
            // The cast is unchecked, so a row holding any other data type throws at runtime.
            return (item.data as CompositeKey)
        }
    }
}
