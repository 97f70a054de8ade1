/*
 * Declares the view graph for the search results activity and exposes its ViewHost. Its module
 * supplies two bindings. The first is an ItemHost that the given DataInjector builds from that
 * view host. The second is a handler, created by the navigator, that waits for advanced filter
 * results.
 */
package com.twitter.aeromod.search.implementation.results.di

import android.content.Intent
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.AdvancedFilters
import unnamed.AsyncResultHandler
import unnamed.DataInjector
import unnamed.FiltersRequest
import unnamed.GraphAnnotation
import unnamed.IntentExtras
import unnamed.ItemHost
import unnamed.Navigator
import unnamed.ResultParser
import unnamed.ViewHost

@GraphAnnotation
interface SearchActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph {
    val viewHost: ViewHost

    interface SearchActivityViewModule {
        fun createViewPresenter(viewHost: ViewHost, factory: DataInjector): ItemHost {
            return factory.create(viewHost)
        }

        /**
         * Results come back as an Intent. The parser below reads the serializable extra under
         * "extra_advanced_filters" and passes AdvancedFilters.DEFAULT as the fallback value.
         */
        fun createAdvancedFiltersResult(
            navigator: Navigator<*>
        ): AsyncResultHandler<FiltersRequest, AdvancedFilters> {
            // The class token and the parser both fix the result type to AdvancedFilters, which
            // matches the declared handler type.
            return navigator.createResultHandler(
                AdvancedFilters::class.java,
                object : ResultParser<AdvancedFilters> {
                    override fun parse(data: Intent?): AdvancedFilters {
                        return IntentExtras.getSerializable(
                            data!!,
                            "extra_advanced_filters",
                            AdvancedFilters.DEFAULT
                        )
                    }
                }
            )
        }
    }
}
