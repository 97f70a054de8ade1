/*
 * Supplies the toolbar setup for the suggested communities screen through a view graph nested
 * inside the retained graph. A menu provider reports menu type 2 and accepts menu creation without
 * inflating anything. A listener cancels the activity when the toolbar is closed. A title object
 * sets the screen title when it is constructed.
 */
package com.twitter.communities.suggested.di

import android.content.Context
import android.view.Menu
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.communities.di.view.BaseCommunitiesViewObjectGraph
import unnamed.ActivityFinisher
import unnamed.CommunitiesStrings
import unnamed.GraphAnnotation
import unnamed.MenuItemListener
import unnamed.MenuProvider
import unnamed.ToolbarHost

/**
 * Retained object graph for the SuggestedCommunitiesActivity.
 */
@GraphAnnotation
interface SuggestedCommunitiesActivityRetainedObjectGraph : RetainedObjectGraph {
    @GraphAnnotation
    interface SuggestedCommunitiesActivityViewObjectGraph : BaseCommunitiesViewObjectGraph {
        interface Providers {

            fun provideMenuListener() =
                object : MenuProvider {
                    override fun getMenuType(navComponent: ToolbarHost): Int = 2

                    // Returning true adds no items of its own; no menu resource is inflated here.
                    override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true
                }

            fun provideOptionsListener(
                activityFinisher: ActivityFinisher
            ) = object : MenuItemListener {
                override fun onClose() {
                    // The interface's default close handling runs before the activity is
                    // cancelled.
                    super.onClose()
                    activityFinisher.cancel()
                }
            }

            fun provideTitle(
                context: Context,
                component: ToolbarHost
            ) =
                object {
                    // The title is set as a side effect of constructing this object, so it is
                    // applied only when the graph creates it. The object exposes no members.
                    init {
                        component.setTitle(context.getString(CommunitiesStrings.suggestedCommunitiesTitle))
                    }
                }
        }
    }
}
