package com.twitter.app.settings.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.SearchResultsLayouts

@GraphAnnotation
interface SettingsSearchResultsViewObjectGraph : ViewObjectGraph {

    interface SettingsSearchResultsViewObjectGraphProvider {
        /**
         * This graph only selects the results layout. The view itself comes from the injector.
         */
        fun createSearchResultsView(factory: DataInjector): ItemHost =
            factory.create(SearchResultsLayouts.RESULTS)
    }
}
