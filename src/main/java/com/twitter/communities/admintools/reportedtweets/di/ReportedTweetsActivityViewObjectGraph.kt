/*
 * Provides the view-level pieces of the reported-tweets activity: a launcher that starts the
 * report web flow and turns its returned intent into a ReportFlowWebViewResult, and menu
 * callbacks. Back presses go through the menu helper and then cancel the finisher sink. Menu item
 * selections are left entirely to MenuHelper.
 */
package com.twitter.communities.admintools.reportedtweets.di

import android.content.Intent
import android.view.MenuItem
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.report.subsystem.ReportFlowWebViewResult
import unnamed.ActivityFinisherResultSink
import unnamed.ActivityMenuCallbacks
import unnamed.ActivityResultKey
import unnamed.ArgsDecoder
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.MenuHelper
import unnamed.Navigator
import unnamed.ResultParser

@GraphAnnotation
interface ReportedTweetsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface ViewModule {

        fun provideReportResultLauncher(
            navigator: Navigator<*>
        ): AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> {
            // The launcher is registered on the injected navigator, so results come back through
            // the returned handler under an ActivityResultKey.
            return navigator.registerResultLauncher(
                ReportFlowWebViewResult::class.java,
                object : ResultParser<ReportFlowWebViewResult> {
                    override fun parse(data: Intent?): ReportFlowWebViewResult? {
                        // A null intent or missing extras gives a null result with no decode
                        // attempt.
                        return data?.extras?.let {
                            ArgsDecoder.decodeBundle(it, ReportFlowWebViewResult::class.java)
                        }
                    }
                }
            )
        }

        fun provideMenuCallback(
            activityFinisher: ActivityFinisherResultSink
        ): ActivityMenuCallbacks {
            return object : ActivityMenuCallbacks {
                override fun onBack() {
                    // The menu helper runs on this callback before cancel() is called on the
                    // finisher sink.
                    MenuHelper.setupMenu(this)
                    activityFinisher.cancel()
                }

                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    // MenuHelper's Boolean is returned unchanged, so it alone decides whether the
                    // item was handled.
                    return MenuHelper.onMenuItemSelected(this, item)
                }
            }
        }
    }
}
