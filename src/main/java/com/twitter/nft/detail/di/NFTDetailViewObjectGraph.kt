/*
 * Supplies the view-scoped dependencies for the NFT detail screen through the nested ViewBindings
 * providers: the layout, the toolbar menu behaviour, back navigation, the title setup, the view
 * delegate binder and the view-model binding. The providers share no state and do not call one
 * another. Only the title provider has an effect of its own, and it sets the toolbar title when
 * its object is built.
 */
package com.twitter.nft.detail.di

import android.content.Context
import android.view.Menu
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.detail.NFTDetailViewModel
import unnamed.ActivityMenuCallbacks
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.Layouts
import unnamed.NFTDetailViewDelegate
import unnamed.NavMenuCallbacks
import unnamed.ResultSink
import unnamed.Strings
import unnamed.ToolbarHost
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTDetailViewObjectGraph : ViewObjectGraph {

    /**
     * Interface for creating bound components for the graph.
     */
    interface ViewBindings {
        fun provideLayoutFactory(factory: DataInjector) = factory.create(Layouts.nftDetail)

        /**
         * Provides the [NavMenuCallbacks] for the activity's navigation menu.
         */
        fun provideMenuCallbacks() = object : NavMenuCallbacks {
            override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean = false

            override fun getNavigationMode(navComponent: ToolbarHost): Int = 1
        }

        fun provideBackNavigation(
            activityFinisher: ResultSink
        ) = object : ActivityMenuCallbacks {
            // Runs the default navigation handling, then cancels the activity.
            override fun onNavigationClicked() {
                super.onNavigationClicked()
                activityFinisher.cancel()
            }
        }

        /**
         * The returned object exists only for its init block. The title is therefore set on the
         * toolbar as soon as this provider is invoked, and the returned value is never needed for
         * anything else.
         */
        fun provideTitleInitializer(
            context: Context,
            component: ToolbarHost
        ): Any = object {
            init {
                component.setTitle(context.getString(Strings.nftDetailTitle))
            }
        }

        /**
         * Passes the factory's create method by reference instead of an already built delegate, so
         * the binder decides when the delegate is constructed.
         */
        fun provideViewDelegate(
            factory: NFTDetailViewDelegate.Factory
        ): ViewBinder7<*, *> = createViewDelegateBinder(factory::create)

        /**
         * Keys NFTDetailViewModel by its class with an empty qualifier string. It targets the view
         * binder named "NftDetailActivity" within the shared view-binder scope instance.
         */
        fun provideViewModelBinding(): ViewModelBinderSpec {
            val scope = ComponentIds.ViewBinderScopeInstance
            val targetViewRetrievalDelegate = ViewBinderSpec.Named("NftDetailActivity")

            return ViewModelBinderSpec(
                ViewModelKey(NFTDetailViewModel::class.java, ""),
                targetViewRetrievalDelegate,
                scope,
            )
        }
    }
}
