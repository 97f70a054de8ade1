/*
 * View graph for the rules activity. Its module supplies the toolbar navigation setup, a
 * navigate-up handler that cancels the result sink, and an object that sets the toolbar title when
 * it is created.
 */
package com.twitter.communities.rules.di

import android.content.Context
import android.view.Menu
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.CommunityRulesContentViewArgs
import unnamed.ActivityMenuCallbacks
import unnamed.GraphAnnotation
import unnamed.NavMenuCallbacks
import unnamed.ResultSink
import unnamed.StringResources
import unnamed.ToolbarHost

@GraphAnnotation
interface CommunityRulesActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface ViewObjectModule {
        fun provideNavigation(): NavMenuCallbacks = object : NavMenuCallbacks {
            override fun getNavigationMode(navComponent: ToolbarHost): Int = 2

            override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true
        }

        fun provideFinishCallbacks(
            activityFinisher: ResultSink
        ): ActivityMenuCallbacks =
            object : ActivityMenuCallbacks {
                override fun onNavigateUp() {
                    super.onNavigateUp()
                    // Cancel runs only after the inherited up handling.
                    activityFinisher.cancel()
                }
            }

        fun provideTitle(
            context: Context,
            component: ToolbarHost,
            communityRulesContentViewArgs: CommunityRulesContentViewArgs
        ): Any = object {
            // The title is applied as a side effect of construction, so it changes only when this
            // provider is invoked.
            init {
                component.title = context.getString(StringResources.rules_title)
            }
        }
    }
}
