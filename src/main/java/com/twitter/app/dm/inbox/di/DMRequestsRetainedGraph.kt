/*
 * Retained graph for the DM requests screen. It fixes the screen's activity options and parses the
 * request arguments from the retained intent.
 */
package com.twitter.app.dm.inbox.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.RequestsArgs

@GraphAnnotation
interface DMRequestsRetainedGraph : TwitterFragmentActivityRetainedObjectGraph {
    interface RequestsRetainedBindings {
        /**
         * The requests screen gets a toolbar but no search or drawer, and each call builds a new
         * Graph.
         */
        fun provideOptions(): Graph {
            return Graph.Builder()
                .setToolbarEnabled(true)
                .setSearchEnabled(false)
                .setDrawerEnabled(false)
                .build()
        }

        fun provideIntentArgs(retainedArguments: IntentArgs): RequestsArgs = RequestsArgs.fromIntent(retainedArguments.intent)
    }
}
