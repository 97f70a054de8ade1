/*
 * Supplies retained-scope bindings for a GraphQL generic timeline activity: the activity args are
 * decoded from the retained intent, and their timeline config then feeds the request options.
 */
package com.twitter.app.safetymode.implementation.di

import com.twitter.app.timeline.graphql.di.retained.GraphQlGenericTimelineActivityRetainedGraph
import unnamed.ActivityArgs
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface FlaggedTweetsActivityRetainedGraph : GraphQlGenericTimelineActivityRetainedGraph {

    interface BindingDeclarations {

        fun fromRetainedArguments(
            retainedArguments: IntentArgs
        ): ActivityArgs = ActivityArgs.fromIntent(retainedArguments.intent)

        /**
         * Only the timeline config is taken from the args, and the options are built with enabled
         * set to false.
         */
        fun buildRequestOptions(args: ActivityArgs): Graph {
            return Graph.Builder()
                .setConfig(args.timelineConfig)
                .setEnabled(false)
                .build()
        }
    }
}
