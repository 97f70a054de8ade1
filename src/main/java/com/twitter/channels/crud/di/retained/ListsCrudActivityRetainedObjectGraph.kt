/*
 * Retained graph for the lists activity, whose defaults supply a Graph config.
 */
package com.twitter.channels.crud.di.retained

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ListsCrudActivityRetainedObjectGraph :
    TwitterFragmentActivityRetainedObjectGraph {
    /**
     * Default bindings for this graph.
     */
    interface ListsCrudRetainedDefaults {
        /**
         * Builds a new Graph on every call with type 6, disabled, and flags 0.
         */
        fun createBuilderConfig(): Graph =
            Graph.Builder()
                .setType(6)
                .setEnabled(false)
                .setFlags(0)
                .build()
    }
}
