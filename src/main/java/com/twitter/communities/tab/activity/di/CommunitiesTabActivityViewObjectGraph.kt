/*
 * Wires the communities tab toolbar. The menu provider and the item listener each receive a
 * CommunitiesMenuHandler, which updates the inflated menu and handles item selections. Creating
 * the menu inflates the communities menu resource and then asks the handler to update it. Closing
 * the toolbar runs the default close handling and cancels the activity. Constructing the title
 * object sets the communities title.
 */
package com.twitter.communities.tab.activity.di

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ActivityFinisher
import unnamed.CommunitiesMenuHandler
import unnamed.CommunitiesMenus
import unnamed.CommunitiesStrings
import unnamed.GraphAnnotation
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost

@GraphAnnotation
interface CommunitiesTabActivityViewObjectGraph : ViewObjectGraph {
    interface Providers {

        fun provideMenuListener(menuController: CommunitiesMenuHandler) =
            object : MenuProvider {
                override fun getMenuType(navComponent: ToolbarHost): Int = 2

                override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
                    navComponent.inflateMenu(CommunitiesMenus.RESOURCE_ID, menu)
                    // updateMenu runs after inflation, so it acts on a menu that already holds the
                    // resource's items.
                    menuController.updateMenu(true, navComponent)
                    return true
                }
            }

        fun provideOptionsListener(
            activityFinisher: ActivityFinisher,
            menuController: CommunitiesMenuHandler
        ) = object : MenuItemListener {
            // Only the item's id is passed to the handler, and its return value becomes the result
            // of the selection.
            override fun onMenuItemSelected(item: MenuItem) =
                menuController.onMenuItemSelected(item.itemId)

            override fun onClose() {
                super.onClose()
                // Cancelling runs after the interface's default close handling.
                activityFinisher.cancel()
            }
        }

        fun provideTitle(
            context: Context,
            component: ToolbarHost
        ) =
            object {
                // The title is applied as a side effect of constructing this object, so it is set
                // only when the graph creates it.
                init {
                    component.setTitle(context.getString(CommunitiesStrings.communitiesTitle))
                }
            }
    }
}
