/*
 * Supplies the slice's report flow launcher and its search results source. The launcher converts
 * the raw activity result into a ReportFlowWebViewResult.
 */
package com.twitter.communities.members.slice.di

import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.report.subsystem.ReportFlowWebViewResult
import unnamed.ActivityResultConverter
import unnamed.ActivityResultKey
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.HostActivity
import unnamed.Navigator
import unnamed.ResultsHolder
import unnamed.SearchResult

/**
 * Provides view objects for the communities members slice.
 */
@GraphAnnotation
interface CommunitiesMembersSliceFragmentViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface ViewProviders {
        fun provideReportFlowNavigator(
            navigator: Navigator<*>
        ): AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> =
            navigator.registerForActivityResult(
                ReportFlowWebViewResult::class.java,
                ActivityResultConverter.from(ReportFlowWebViewResult::class.java)
            )

        /**
         * Returns the holder the host activity already exposes instead of registering a new
         * launcher here.
         */
        fun provideActivityResults(activity: HostActivity): ResultsHolder<SearchResult> =
            activity.getActivityResultObservable()
    }
}
