/*
 * Retained dependency graph for the DM inbox, built on the shared list retained graph.
 */
package com.twitter.app.dm.inbox.di

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import unnamed.FilterStateArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface DMInboxRetainedObjectGraph : TwitterListRetainedObjectGraph {

    interface RetainedBindings {
        /**
         * Only the arguments from IntentArgs are read, and they go through the builder.
         */
        fun provideArgs(retainedArguments: IntentArgs): FilterStateArgs =
            FilterStateArgs.Builder(retainedArguments.arguments).build()
    }
}
