/*
 * Declares a retained object graph whose provider wraps the given PasswordEntryDataSource in a
 * CachedDataSource. The result is exposed as a DataSource from password entry requests to request
 * responses that carry a PasswordEntryResponse and an EntityList.
 */
package com.twitter.aeromod.onboarding.core.password.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.CachedDataSource
import unnamed.DataSource
import unnamed.EntityList
import unnamed.GraphAnnotation
import unnamed.PasswordEntryDataSource
import unnamed.PasswordEntryResponse
import unnamed.RequestResponse

@GraphAnnotation
interface PasswordEntryStepRetainedObjectGraph : RetainedObjectGraph {
    interface PasswordEntryStepRetainedProviders {
        /**
         * The return type matches the remoteDataSource parameter of provideValidationDataSource in
         * the password step's view graph.
         */
        fun provideRemoteDataSource(
            dataSource: PasswordEntryDataSource
        ): DataSource<PasswordEntryDataSource.Request, RequestResponse<PasswordEntryResponse, EntityList>> =
            CachedDataSource(dataSource)
    }
}
