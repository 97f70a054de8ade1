/*
 * Supplies the view-scoped toolbar pieces of the communities search screen: a menu item listener,
 * a menu provider and a title step. The listener hands item selection to MenuHelper. On back
 * navigation it passes itself to MenuHelper.setupMenu and then cancels the activity through the
 * injected ActivityFinisher. The menu provider adds no items and reports menu mode 2. The title
 * step sets the toolbar title from a string resource.
 */
package com.twitter.communities.search.di

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.ActivityFinisher
import unnamed.GraphAnnotation
import unnamed.MenuHelper
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.R

@GraphAnnotation
interface CommunitiesSearchActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface Providers {
        fun provideActivityMenuListener(
            activityFinisher: ActivityFinisher
        ): MenuItemListener {
            return object : MenuItemListener {
                override fun onOptionsItemSelected(item: MenuItem): Boolean {
                    return MenuHelper.onMenuItemSelected(this, item)
                }

                override fun onNavigateBack() {
                    MenuHelper.setupMenu(this)
                    activityFinisher.cancel()
                }
            }
        }

        fun provideNavComponentHook(): MenuProvider {
            return object : MenuProvider {
                override fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
                    return true
                }

                override fun getMenuMode(navComponent: ToolbarHost): Int {
                    return 2
                }
            }
        }

        fun applyTitle(
            context: Context,
            component: ToolbarHost,
        ): Any {
            component.setTitle(context.getString(R.string.communities_search_page_title))
            // Returns Unit as its Any result, since the only effect is the setTitle call.
            return Unit
        }
    }
}
