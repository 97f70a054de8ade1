/*
 * Declares the retained graph for the search results activity. Its module builds graph options
 * with own-object-graph sequential value 0 and migration level 4.
 */
package com.twitter.aeromod.search.implementation.results.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface SearchActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {
    interface SearchActivityRetainedModule {
        fun createRetainedOptions(): Graph {
            return Graph.Builder()
                .setOwnObjectGraphSequential(0)
                .setMigrationLevel(4)
                .build()
        }
    }
}
