/*
 * Provides the app icon settings view host by asking the injected DataInjector to create it from
 * the appIconView definition.
 */
package com.twitter.feature.subscriptions.settings.appicon.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ViewDefinitions

@GraphAnnotation
interface AppIconSettingsViewObjectGraph : ViewObjectGraph {

    interface ViewObjectModule {
        fun provideViewFactory(factory: DataInjector): ItemHost =
            factory.create(ViewDefinitions.appIconView)
    }
}
