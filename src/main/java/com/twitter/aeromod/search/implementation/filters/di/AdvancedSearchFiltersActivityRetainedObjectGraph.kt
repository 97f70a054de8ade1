/*
 * Declares the retained graph for the advanced search filters activity. Its module builds graph
 * options with own-object-graph sequential value 0 and migration level 4.
 */
package com.twitter.aeromod.search.implementation.filters.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface AdvancedSearchFiltersActivityRetainedObjectGraph :
    TwitterFragmentActivityRetainedObjectGraph {

    interface AdvancedSearchFiltersRetainedModule {
        fun createRetainedOptions(): Graph {
            return Graph.Builder()
                .setOwnObjectGraphSequential(0)
                .setMigrationLevel(4)
                .build()
        }
    }
}
