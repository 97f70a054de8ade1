/*
 * Wires the settings search results view. The provider asks the DataInjector for the RESULTS
 * layout to get its ItemHost. The bindings return a ViewBinder7 that binds two delegates within
 * one view. The results delegate binds to the whole view with the screen's
 * SettingsSearchResultsViewModel. The query delegate binds to the child with id
 * settings_search_query, using the toolbar view model passed in. Both subscriptions go into one
 * CompositeDisposable, so disposing the returned value unbinds both together.
 */
package com.twitter.app.settings.di

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.app.settings.search.SettingsSearchResultsViewModel
import com.twitter.app.settings.search.SettingsSearchToolbarViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.AuthSettingsHolder
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.R
import unnamed.SearchResultsLayouts
import unnamed.SettingsSearchResultsDelegateProvider
import unnamed.SettingsSearchResultsViewDelegate
import unnamed.SettingsSearchToolbarViewDelegate
import unnamed.ViewBinder7
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface SettingsSearchResultsViewObjectGraph : ViewObjectGraph {

    interface SettingsSearchResultsViewObjectGraphProvider {
        fun createSearchResultsView(factory: DataInjector): ItemHost =
            factory.create(SearchResultsLayouts.RESULTS)
    }

    interface SearchResultsBindings : SettingsSearchResultsDelegateProvider {
        fun provideViewBinding(): AuthSettingsHolder = createSearchResultsDefinition()

        // The screen's view model shows the entries found; the query field has the toolbar's, which hands
        // each query typed to the search that both share.
        fun provideViewBinder(
            resultsFactory: SettingsSearchResultsViewDelegate.Factory,
            queryFactory: SettingsSearchToolbarViewDelegate.Factory,
            toolbarViewModel: SettingsSearchToolbarViewModel,
        ): ViewBinder7<*, *> {
            // Both delegate binders are made once, when the binder is provided, and are reused on
            // every later bind call.
            val results = createSearchResultsDelegateBinding(resultsFactory)
            val query = createViewDelegateBinder(queryFactory::create)
            return object : ViewBinder7<View, SettingsSearchResultsViewModel> {
                override fun bind(view: View, viewModel: SettingsSearchResultsViewModel): Disposable = CompositeDisposable(
                    results.bind(view, viewModel),
                    query.bind(view.findViewById(R.id.settings_search_query), toolbarViewModel),
                )
            }
        }
    }
}
