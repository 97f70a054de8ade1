/*
 * Wires the landing screen's view layer. It exposes a NavMenuController built from an optional nav
 * menu config. It registers UnifiedLandingViewModel with the "ULP" scribe page and a retained
 * lifecycle. It also creates a layout host from LandingLayoutSpec and a view binder whose
 * delegates come from the UnifiedLandingViewDelegate factory.
 */
package com.twitter.aeromod.unifiedlanding.implementation.di.view

import com.twitter.aeromod.unifiedlanding.implementation.UnifiedLandingViewModel
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.LandingLayoutSpec
import unnamed.NavMenuConfig
import unnamed.NavMenuController
import unnamed.UnifiedLandingViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewModelBinding
import unnamed.ViewModelKey
import unnamed.ViewModelLifecycleMode
import unnamed.ViewScribeConfig
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface UnifiedLandingViewObjectGraph : TwitterFragmentActivityViewObjectGraph {
    /**
     * Returns the NavMenuController that the module's provideLandingViewModel creates.
     */
    fun getLandingViewModel(): NavMenuController

    interface ViewModule {

        /**
         * Creates an instance of [NavMenuController] from an optional config.
         */
        fun provideLandingViewModel(navMenuConfig: NavMenuConfig?): NavMenuController {
            // The config is passed through as given, null included, and no default is substituted
            // here.
            return NavMenuController(navMenuConfig)
        }

        /**
         * Provides the configuration for [UnifiedLandingViewModel].
         */
        fun provideViewModelRegistration(): ViewModelBinding =
            ViewModelBinding(
                ViewModelKey(UnifiedLandingViewModel::class.java, ""),
                ViewScribeConfig.Page("ULP"),
                ViewModelLifecycleMode.Retained
            )

        /**
         * The injector builds the host from LandingLayoutSpec, the only layout this module names.
         */
        fun provideViewBinding(factory: DataInjector): ItemHost =
            factory.createHost(LandingLayoutSpec)

        /**
         * Creates a [UnifiedLandingViewDelegate] for the bound view.
         */
        fun provideViewBinder(
            factory: UnifiedLandingViewDelegate.Factory
        ): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)
    }
}
