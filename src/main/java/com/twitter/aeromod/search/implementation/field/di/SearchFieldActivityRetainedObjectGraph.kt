/*
 * Declares the retained graph for the search field activity. Its module supplies two things: graph
 * options built with own-object-graph sequential value 0 and migration level 4, and the content
 * view arguments decoded from the raw retained intent arguments.
 */
package com.twitter.aeromod.search.implementation.field.di

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph
import com.twitter.search.navigation.args.SearchFieldContentViewArgs
import unnamed.ArgsDecoder
import unnamed.Graph
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface SearchFieldActivityRetainedObjectGraph : TwitterFragmentActivityRetainedObjectGraph {

    interface SearchFieldRetainedModule {
        fun createRetainedOptions(): Graph {
            return Graph.Builder()
                .setOwnObjectGraphSequential(0)
                .setMigrationLevel(4)
                .build()
        }

        /**
         * Reads the [SearchFieldContentViewArgs] from the retained arguments, falling back to the defaults.
         */
        fun createContentViewArgs(retainedArguments: IntentArgs): SearchFieldContentViewArgs {
            // A new default instance is built on every call, so no fallback object is shared
            // between callers.
            return ArgsDecoder.decodeOrDefault(
                retainedArguments.arguments,
                SearchFieldContentViewArgs::class.java,
                SearchFieldContentViewArgs())
        }
    }
}
