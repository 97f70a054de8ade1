/*
 * Supplies the view-scope bindings of the explore locations screen. The injected Activity is
 * narrowed to ExploreLocationsActivity, and that activity, a toaster and one view state go into
 * each ExploreLocationsViewDelegate the binder builds for a ViewGroup. The toolbar callbacks set a
 * fixed navigation mode and return true from menu creation, while back navigation cancels through
 * the result sink.
 */
package com.twitter.aeromod.explore.locations.di.view

import android.app.Activity
import android.view.Menu
import android.view.ViewGroup
import com.twitter.aeromod.explore.locations.ExploreLocationsActivity
import com.twitter.aeromod.explore.locations.ExploreLocationsBinder
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ActivityMenuCallbacks
import unnamed.ComponentBinding
import unnamed.DataInjector
import unnamed.ExploreLocationsContentViewArgs
import unnamed.ExploreLocationsViewDelegate
import unnamed.ExploreLocationsViewState
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ToolbarHost
import unnamed.NavMenuCallbacks
import unnamed.ResultSink
import unnamed.Toaster
import unnamed.createBinder

@GraphAnnotation
interface ExploreLocationsViewObjectGraph : ViewObjectGraph {
    interface ViewModule {
        /**
         * The item host is built by the injector from the fixed content args, so no argument of
         * this method changes what it gets.
         */
        fun provideViewModel(factory: DataInjector): ItemHost = factory.create(ExploreLocationsContentViewArgs)

        /**
         * This is an unchecked cast: any other Activity throws ClassCastException here, so this
         * graph must only be created for ExploreLocationsActivity.
         */
        fun provideActivity(activity: Activity): ExploreLocationsActivity = activity as ExploreLocationsActivity

        fun provideNavigationListener(): NavMenuCallbacks = object : NavMenuCallbacks {

            override fun getNavigationMode(navComponent: ToolbarHost): Int = 2

            override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = true
        }

        fun provideBackHandler(
            activityFinisher: ResultSink,
        ): ActivityMenuCallbacks = object : ActivityMenuCallbacks {
            // Going back calls cancel on the sink and delivers no result.
            override fun onNavigateBack() {
                activityFinisher.cancel()
            }
        }

        fun provideListBinding(
            binder: ExploreLocationsBinder,
            activity: ExploreLocationsActivity,
            toaster: Toaster,
        ): ComponentBinding<*, *> {
            // One starting state per binding, shared by every delegate this binder creates.
            val state = ExploreLocationsViewState()
            // The lambda is called with each ViewGroup the binder supplies and builds a new
            // delegate around it.
            return createBinder(binder) { view: ViewGroup ->
                ExploreLocationsViewDelegate(
                    view,
                    activity,
                    state,
                    toaster,
                )
            }
        }
    }
}
