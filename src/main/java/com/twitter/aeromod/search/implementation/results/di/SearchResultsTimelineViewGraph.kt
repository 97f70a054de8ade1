/*
 * Supplies the search results timeline view graph with the query read from SearchTimelineArgs. It
 * also narrows the hosting fragment and activity to their concrete search types through
 * ObjectUtils.checkedCast. Finally, it builds a ResultsController from the narrowed fragment's
 * context and the current user.
 */
package com.twitter.aeromod.search.implementation.results.di

import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import com.twitter.util.user.UserIdentifier
import unnamed.BaseFragment
import unnamed.GraphAnnotation
import unnamed.HostActivity
import unnamed.NavigationHandler
import unnamed.ObjectUtils
import unnamed.ResultsController
import unnamed.SearchActivityArgs
import unnamed.SearchResultsFragment
import unnamed.SearchTimelineArgs

@GraphAnnotation
interface SearchResultsTimelineViewGraph : TimelineViewGraph {
    interface SearchResultsTimelineViewModule {
        fun provideQuery(args: SearchTimelineArgs): String = args.query

        fun provideResultsController(fragment: SearchResultsFragment): ResultsController {
            // The user comes from UserIdentifier.current when this method runs, not from a
            // graph-provided owner.
            return ResultsController.create(fragment.requireContext(), UserIdentifier.current)
        }

        fun provideResultsFragment(fragment: BaseFragment): SearchResultsFragment =
            ObjectUtils.checkedCast(fragment, SearchResultsFragment::class.java)

        /**
         * The checked cast can test only the raw NavigationHandler type, because generic arguments
         * are erased at runtime. The SearchActivityArgs parameter therefore needs an unchecked
         * cast, and the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        fun provideNavigationHandler(activity: HostActivity): NavigationHandler<SearchActivityArgs> {
            return ObjectUtils.checkedCast(activity, NavigationHandler::class.java) as NavigationHandler<SearchActivityArgs>
        }
    }
}
