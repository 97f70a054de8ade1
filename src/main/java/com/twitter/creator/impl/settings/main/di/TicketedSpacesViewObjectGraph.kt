/*
 * Declares the object graph for the ticketed spaces view. Its bindings supply three things to the
 * view layer: the view config linking TicketedSpacesViewModel to a named binder spec, the view
 * model store, and a binder that builds TicketedSpacesViewDelegate through its factory.
 */
package com.twitter.creator.impl.settings.main.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.settings.main.TicketedSpacesViewDelegate
import com.twitter.creator.impl.settings.main.TicketedSpacesViewModel
import unnamed.AuthSettingsHolder
import unnamed.BaseViewBinderSpec
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ViewBinder7
import unnamed.ViewConfigMode
import unnamed.ViewKeys
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface TicketedSpacesViewObjectGraph : ViewObjectGraph {
    interface Bindings {
        /**
         * Links TicketedSpacesViewModel to the binder spec named "TicketedSpaces" in standard
         * config mode.
         */
        fun provideViewObjectConfig(): AuthSettingsHolder =
            AuthSettingsHolder(
                ViewModelKey(TicketedSpacesViewModel::class.java, ""),
                BaseViewBinderSpec.Named("TicketedSpaces"),
                ViewConfigMode.Standard
            )

        /**
         * Creates the store from the injected DataInjector under ViewKeys.DEFAULT. The return type
         * is whatever create returns.
         */
        fun provideViewModelStore(viewModelProvider: DataInjector) =
            viewModelProvider.create(ViewKeys.DEFAULT)

        /**
         * Passes the factory's create method as a reference, so a new delegate is built each time
         * the binder asks for one.
         */
        fun provideDelegateFactory(factory: TicketedSpacesViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(
                factory::create
            )
    }
}
