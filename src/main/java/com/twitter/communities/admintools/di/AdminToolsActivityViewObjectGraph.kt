/*
 * Provides view-scoped pieces for the admin tools screen: a menu listener whose back action ends
 * the activity through ActivityFinisher, a result handler tied to the reported tweets screen, and
 * an object that sets up the toolbar. That object does all its work in its init block, so the
 * title and subtitle are set as soon as it is constructed, with no further call needed.
 */
package com.twitter.communities.admintools.di

import android.content.Context
import android.view.MenuItem
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.communities.subsystem.api.args.AdminToolsContentViewArgs
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs
import unnamed.ActivityFinisher
import unnamed.AsyncResultHandler
import unnamed.CommunityRole
import unnamed.GraphAnnotation
import unnamed.MenuHelper
import unnamed.MenuItemListener
import unnamed.ToolbarHost
import unnamed.Navigator
import unnamed.ReportedTweetsResults
import unnamed.Strings

@GraphAnnotation
interface AdminToolsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface ViewModule {
        /**
         * Back navigation calls MenuHelper.setupMenu with this listener before cancelling the
         * activity; any other menu selection is handed wholly to MenuHelper.
         */
        fun provideActivityFinisherHandler(activityFinisher: ActivityFinisher): MenuItemListener {
            return object : MenuItemListener {
                override fun onNavigateBack() {
                    MenuHelper.setupMenu(this)
                    activityFinisher.cancel()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return MenuHelper.onMenuItemSelected(this, menuItem)
                }
            }
        }

        /**
         * The handler takes ReportedTweetsContentViewArgs as input and yields
         * ReportedTweetsResults.Result, and it is registered on the given navigator.
         */
        fun provideReportedTweetsNavigator(
            navigator: Navigator<*>,
        ): AsyncResultHandler<ReportedTweetsContentViewArgs, ReportedTweetsResults.Result> =
            navigator.registerForResult(ReportedTweetsResults.Result::class.java)

        fun initAdminToolsTitle(
            context: Context,
            component: ToolbarHost,
            adminToolsContentViewArgs: AdminToolsContentViewArgs
        ) = object {
            init {
                // The title depends on the viewer's role in the community
                component.setTitle(
                    context.getString(
                        when (adminToolsContentViewArgs.community.viewerRole()) {
                            CommunityRole.ADMIN -> Strings.admin_tools_title
                            else -> Strings.default_tools_title
                        },
                    ),
                )
                component.setSubtitle(adminToolsContentViewArgs.community.name())
            }
        }
    }
}
