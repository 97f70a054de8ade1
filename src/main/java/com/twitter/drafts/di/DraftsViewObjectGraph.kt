/*
 * Provides the drafts screen's view-scope bindings. These are a toolbar navigation callback, a
 * back-press callback that also cancels through the activity finisher, and an object that sets the
 * toolbar title from a string resource when it is constructed.
 */
package com.twitter.drafts.di

import android.content.Context
import android.view.Menu
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ActivityFinisher
import unnamed.ActivityMenuCallbacks
import unnamed.GraphAnnotation
import unnamed.ToolbarHost
import unnamed.NavMenuCallbacks
import unnamed.StringIds

@GraphAnnotation
interface DraftsViewObjectGraph : ViewObjectGraph {

    interface Bindings {

        fun provideNavListener(): NavMenuCallbacks = object : NavMenuCallbacks {
            override fun getNavigationMode(navComponent: ToolbarHost): Int = 2

            // Returning true reports the menu as created without adding any items.
            override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true
        }

        fun provideActivityFinisherListener(activityFinisher: ActivityFinisher): ActivityMenuCallbacks =
            object : ActivityMenuCallbacks {
                override fun onBackPressed() {
                    super.onBackPressed()
                    // Runs after the default back handling, so cancelling comes last.
                    activityFinisher.cancel()
                }
            }

        // Sets the screen title as soon as the object is created.
        fun provideTitleSetter(
            context: Context,
            component: ToolbarHost
        ): Any =
            object {
                init {
                    component.setTitle(context.getString(StringIds.draftsTitle))
                }
            }
    }
}
