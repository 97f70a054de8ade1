/*
 * Adds to the timeline retained graph a module that reads the same IntentArgs in two ways. It
 * wraps the raw arguments bundle in a BundleWrapper, and it combines that bundle with the owning
 * UserIdentifier to build SearchTimelineArgs.
 */
package com.twitter.aeromod.search.implementation.results.di

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import com.twitter.util.user.UserIdentifier
import unnamed.BundleWrapper
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.SearchTimelineArgs

/**
 * Provides the search results timeline arguments.
 */
@GraphAnnotation
interface SearchResultsTimelineRetainedGraph : TimelineRetainedGraph {
    interface SearchResultsTimelineRetainedModule {
        fun wrapArgumentsBundle(args: IntentArgs): BundleWrapper {
            return BundleWrapper.wrapBundle(args.arguments)
        }

        fun createTimelineArgs(
            arguments: IntentArgs,
            owner: UserIdentifier
        ): SearchTimelineArgs {
            return SearchTimelineArgs.create(owner, arguments.arguments)
        }
    }
}
