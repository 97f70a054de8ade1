/*
 * Supplies view-scope objects for the member search screen: toolbar menu setup, a back handler
 * that ends the activity by cancelling it, and a report flow launcher. The launcher uses a
 * converter, so the raw activity result comes back as a ReportFlowWebViewResult.
 */
package com.twitter.communities.members.search.di

import android.view.Menu
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.report.subsystem.ReportFlowWebViewResult
import unnamed.ActivityFinisher
import unnamed.ActivityMenuCallbacks
import unnamed.ActivityResultConverter
import unnamed.ActivityResultKey
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.Navigator

@GraphAnnotation
interface CommunitiesMemberSearchViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface ViewProviders {

        fun provideMenuHandler(): MenuProvider = object : MenuProvider {

            // Reports the menu as created for every host without adding any items to it.
            override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true

            // Returns navigation mode 2 whatever the host.
            override fun getNavigationMode(navComponent: ToolbarHost): Int = 2
        }

        fun provideBackHandler(activityFinisher: ActivityFinisher) =
            object : ActivityMenuCallbacks {
                override fun onBackClicked() {
                    super.onBackClicked()
                    // The inherited back behaviour runs first, then the finisher's cancel is
                    // called.
                    activityFinisher.cancel()
                }
            }

        fun provideReportFlowNavigator(
            navigator: Navigator<*>
        ): AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> =
            navigator.registerForActivityResult(
                ReportFlowWebViewResult::class.java,
                ActivityResultConverter.from(ReportFlowWebViewResult::class.java)
            )
    }
}
