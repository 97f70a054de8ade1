package com.twitter.aeromod.explore.locations.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import io.reactivex.Single
import java.util.Locale
import unnamed.AppSchedulers
import unnamed.ConnectionConfig
import unnamed.DataSource
import unnamed.ExploreLocationsRequest
import unnamed.GraphAnnotation
import unnamed.LocaleUtils

/**
 * Retained-scope graph for explore locations: it gives the view model its locations source, the
 * explore locations request in the device's language, sent off the main thread.
 */
@GraphAnnotation
interface ExploreLocationsRetainedObjectGraph : RetainedObjectGraph {

    interface LocationsModule {
        fun provideLocationsSource(): DataSource<String, List<ConnectionConfig>> {
            val request = ExploreLocationsRequest()
            return object : DataSource<String, List<ConnectionConfig>> {
                override fun load(args: String): Single<List<ConnectionConfig>> = request
                    .load(ExploreLocationsRequest.ExploreLocationsArgs(LocaleUtils.languageCode(Locale.getDefault()), args))
                    .map { it.items }
                    .subscribeOn(AppSchedulers.io())
            }
        }
    }
}
