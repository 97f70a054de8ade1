/*
 * Supplies the view-level pieces of the pronoun editing screen, wiring its data provider, toolbar
 * title and menu through the injected hosts.
 */
package com.twitter.app.profiles.edit.di

import android.content.Context
import android.view.Menu
import com.jakewharton.rxrelay2.PublishRelay
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.EditPronounsDataProviderFactory
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.NavMenuCallbacks
import unnamed.R
import unnamed.ToolbarHost

@GraphAnnotation
interface EditPronounsViewObjectGraph : ViewObjectGraph {

    interface ViewProviders {

        /**
         * Each call builds a fresh relay that has no subscribers yet.
         */
        fun createRelay(): PublishRelay<Any> = PublishRelay.create()

        fun provideFactory(
            factory: DataInjector
        ): ItemHost = factory.create(EditPronounsDataProviderFactory.editPronouns)

        fun provideTitledComponent(
            context: Context,
            component: ToolbarHost
        ): Any = object {
            // The title is set as a side effect of building this object, which exposes no members
            // of its own.
            init {
                component.setTitle(context.getString(R.string.edit_pronouns_title))
            }
        }

        fun provideNavigationHook(): NavMenuCallbacks =
            object : NavMenuCallbacks {
                // The menu mode is fixed at 2 whatever host is passed.
                override fun getMenuMode(navComponent: ToolbarHost): Int = 2

                override fun onCreateMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
                    // Inflates the menu into the given host, then always reports true.
                    navComponent.inflateMenu(R.menu.edit_pronouns_menu, menu)
                    return true
                }
            }
    }
}
