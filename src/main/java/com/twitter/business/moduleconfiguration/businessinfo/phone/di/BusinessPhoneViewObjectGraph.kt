/*
 * Declares the view-scope dependency graph for the business phone screen. One provider packs the
 * injected input, menu, result, navigation, action, dialog and list-selection collaborators into a
 * binder that builds a BusinessContactViewDelegate for each view passed to it. The other asks the
 * injected factory for an item host made from the phone content view defaults.
 */
package com.twitter.business.moduleconfiguration.businessinfo.phone.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.BusinessListSelectionLauncher
import unnamed.ComponentBinding
import unnamed.ConfirmationDialogs
import unnamed.ContentViewDefaults
import unnamed.DataInjector
import unnamed.EventSource
import unnamed.GraphAnnotation
import unnamed.InputTextRouter
import unnamed.ItemHost
import unnamed.MenuEvent
import unnamed.NavigationConfigurator
import unnamed.ResultSink
import unnamed.UserInputRelay
import unnamed.BusinessPhoneActionDispatcher
import unnamed.createViewDelegateBinder
import unnamed.BusinessContactViewDelegate

@GraphAnnotation
interface BusinessPhoneViewObjectGraph : ViewObjectGraph {

    interface ViewProviders {

        fun provideViewDelegate(
            inputLauncher: InputTextRouter,
            inputDispatcher: UserInputRelay,
            menuEventObservable: EventSource<MenuEvent>,
            finisher: ResultSink,
            navigationConfigurator: NavigationConfigurator,
            businessPhoneActionDispatcher: BusinessPhoneActionDispatcher,
            businessInfoDialogBuilder: ConfirmationDialogs,
            listSelectionLauncher: BusinessListSelectionLauncher
        ): ComponentBinding<*, *> {
            // The lambda captures the injected collaborators, so every delegate this binder
            // creates shares those same instances instead of receiving new ones.
            return createViewDelegateBinder { v ->
                BusinessContactViewDelegate(
                    v,
                    inputLauncher,
                    inputDispatcher,
                    menuEventObservable,
                    finisher,
                    navigationConfigurator,
                    businessPhoneActionDispatcher,
                    businessInfoDialogBuilder,
                    listSelectionLauncher,
                )
            }
        }

        fun provideContentViewProvider(
            contentViewProviderFactory: DataInjector
        ): ItemHost {
            // The content view is always the fixed phone default; nothing passed to this method
            // changes which one is used.
            return contentViewProviderFactory.create(ContentViewDefaults.phoneContentView)
        }
    }
}
