/*
 * Sets up the theme settings screen's toolbar through two providers. One builds the screen's menu,
 * and the other sets the localized screen title through the same toolbar host.
 */
package com.twitter.communities.settings.theme.di

import android.content.Context
import android.view.Menu
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.R

@GraphAnnotation
interface CommunityThemeSettingsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
    interface ViewModule {
        fun provideNavComponentListener(): MenuProvider {
            return object : MenuProvider {
                override fun getMenuFlags(navComponent: ToolbarHost): Int = 2

                override fun onCreateMenu(
                    navComponent: ToolbarHost,
                    menu: Menu
                ): Boolean {
                    // The host inflates the menu resource's items into the menu instance it passed
                    // in.
                    navComponent.inflateMenu(R.menu.community_theme_settings_menu, menu)
                    return true
                }
            }
        }

        /**
         * The title string is resolved through the given context, so it follows that context's
         * resources and locale.
         */
        fun setScreenTitle(
            context: Context,
            component: ToolbarHost,
        ): Any {
            // Whatever setTitle returns is passed straight through as this provider's result.
            return component.setTitle(context.getString(R.string.communities_theme_settings_title))
        }
    }
}
