/*
 * Supplies the view-scoped dependencies of the community settings screen: toolbar menu setup, back
 * handling, the title and three result launchers. The menu provider, menu listener and title step
 * behave like their counterparts in the communities search view graph, differing in the title
 * string. Each launcher is registered on the injected Navigator. Each yields an AsyncResultHandler
 * typed by the arguments it sends and the result it parses, and they serve permission requests,
 * gallery grid picks and image edits.
 */
package com.twitter.communities.settings.di

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs
import com.twitter.gallerygrid.api.GalleryGridContentViewResult
import com.twitter.navigation.media.EditImageActivityResult
import com.twitter.permissions.PermissionContentViewResult
import unnamed.ActivityFinisher
import unnamed.AsyncResultHandler
import unnamed.EditImageArgs
import unnamed.GraphAnnotation
import unnamed.MenuHelper
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost
import unnamed.Navigator
import unnamed.PermissionContentViewArgs
import unnamed.ResultParser
import unnamed.Strings

@GraphAnnotation
internal interface CommunitySettingsActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {

    interface Providers {
        /**
         * Reports menu mode 2 and accepts menu creation without adding any items.
         */
        fun provideMenuConfig(): MenuProvider {
            return object : MenuProvider {
                override fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
                    return true
                }

                override fun getMenuMode(navComponent: ToolbarHost): Int {
                    return 2
                }
            }
        }

        fun provideActivityMenuListener(
            activityFinisher: ActivityFinisher
        ): MenuItemListener {
            return object : MenuItemListener {
                override fun onOptionsItemSelected(item: MenuItem): Boolean {
                    return MenuHelper.onMenuItemSelected(this, item)
                }

                /**
                 * Back navigation first passes this listener to MenuHelper.setupMenu and then
                 * cancels the activity through the finisher.
                 */
                override fun onNavigateBack() {
                    MenuHelper.setupMenu(this)
                    activityFinisher.cancel()
                }
            }
        }

        fun applyTitle(
            context: Context,
            component: ToolbarHost,
        ): Any {
            component.setTitle(context.getString(Strings.community_settings_title))
            return Unit
        }

        /**
         * Permission results are parsed by a ResultParser built for PermissionContentViewResult,
         * unlike the gallery launcher below.
         */
        fun providePermissionResultLauncher(
            navigator: Navigator<*>,
        ): AsyncResultHandler<PermissionContentViewArgs, PermissionContentViewResult> {
            return navigator.registerForResult<PermissionContentViewArgs, PermissionContentViewResult>(
                resultClass = PermissionContentViewResult::class.java,
                resultParser = ResultParser.forClass<PermissionContentViewResult>(PermissionContentViewResult::class.java),
            )
        }

        /**
         * Gallery grid results go through registerForContentViewResult, which takes only the
         * result class and no explicit parser.
         */
        fun provideGalleryGridResultLauncher(
            navigator: Navigator<*>
        ): AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> {
            return navigator.registerForContentViewResult(
                GalleryGridContentViewResult::class.java,
            )
        }

        /**
         * Image edit results use the same registerForResult and class-based parser pattern as the
         * permission launcher.
         */
        fun provideEditImageResultLauncher(
            navigator: Navigator<*>
        ): AsyncResultHandler<EditImageArgs, EditImageActivityResult> {
            return navigator.registerForResult<EditImageArgs, EditImageActivityResult>(
                resultClass = EditImageActivityResult::class.java,
                resultParser = ResultParser.forClass<EditImageActivityResult>(EditImageActivityResult::class.java),
            )
        }
    }
}
