/*
 * Declares the joined-communities view graph as an interface nested inside its retained graph. Its
 * view bindings follow the other community screens: a fixed menu provider, a back handler that
 * cancels the activity, and a title taken from JOINED_COMMUNITIES_TITLE.
 */
package com.twitter.communities.joined.di

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.ActivityFinisher
import unnamed.GraphAnnotation
import unnamed.MenuHelper
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.Strings

@GraphAnnotation
interface JoinedCommunitiesActivityRetainedObjectGraph : RetainedObjectGraph {
    @GraphAnnotation
    interface JoinedCommunitiesActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

        interface ViewBindings {
            fun provideNavigationCallbacks(): MenuProvider = object : MenuProvider {
                override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true

                // Returns the same resource id for any host, and onCreateMenu always returns true.
                override fun getMenuResId(navComponent: ToolbarHost) = 2
            }

            fun provideMenuCallbacks(activityFinisher: ActivityFinisher): MenuItemListener = object : MenuItemListener {
                override fun onMenuItemSelected(item: MenuItem) = MenuHelper.onMenuItemSelected(this, item)

                // Runs MenuHelper.setupMenu on this listener, then cancels the activity through
                // ActivityFinisher.
                override fun onNavigateBack() {
                    MenuHelper.setupMenu(this)
                    activityFinisher.cancel()
                }
            }

            /**
             * Only the init side effect matters here: providing this object sets the toolbar
             * title.
             */
            fun provideToolbarTitle(context: Context, component: ToolbarHost) = object {
                init {
                    component.title = context.getString(Strings.JOINED_COMMUNITIES_TITLE)
                }
            }
        }
    }
}
