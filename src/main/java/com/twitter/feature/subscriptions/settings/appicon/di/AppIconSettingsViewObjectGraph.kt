package com.twitter.feature.subscriptions.settings.appicon.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.ViewDefinitions
import unnamed.ViewFactory

@GraphAnnotation
interface AppIconSettingsViewObjectGraph : ViewObjectGraph {

    interface ViewObjectModule {
        /**
         * Supplies the item host built from the app icon view definition.
         */
        fun provideViewFactory(factory: ViewFactory): ItemHost =
            factory.createView(ViewDefinitions.appIconView)
    }
}
