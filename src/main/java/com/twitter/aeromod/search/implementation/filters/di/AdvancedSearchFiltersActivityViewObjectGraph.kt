/*
 * Declares the view graph for the advanced search filters activity. Its module supplies an
 * IntentDataWriter for AdvancedFilters by creating a new AdvancedFiltersIntentWriter on each call.
 */
package com.twitter.aeromod.search.implementation.filters.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.AdvancedFilters
import unnamed.AdvancedFiltersIntentWriter
import unnamed.GraphAnnotation
import unnamed.IntentDataWriter as Provider

@GraphAnnotation
interface AdvancedSearchFiltersActivityViewObjectGraph :
    TwitterFragmentActivityViewObjectGraph {

    interface AdvancedSearchFiltersViewModule {
        fun createFiltersProvider(): @JvmSuppressWildcards Provider<AdvancedFilters> {
            return AdvancedFiltersIntentWriter()
        }
    }
}
