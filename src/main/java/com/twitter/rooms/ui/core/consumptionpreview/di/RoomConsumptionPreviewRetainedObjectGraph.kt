/*
 * Builds the guest service API for the consumption preview in retained scope: a RestClient set up
 * with context, executor, endpoint, log level and two interceptors yields a RoomGuestServiceApi,
 * which is also exposed as GuestServiceApi.
 */
package com.twitter.rooms.ui.core.consumptionpreview.di

import android.content.Context
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import java.util.concurrent.Executor
import okhttp3.logging.HttpLoggingInterceptor
import tv.periscope.android.api.BackendServiceName
import tv.periscope.android.api.RestClient
import tv.periscope.android.api.service.BackendServiceInterceptor
import tv.periscope.android.api.service.GuestServiceApi
import tv.periscope.android.api.service.room.RoomGuestServiceApi
import unnamed.BackendServiceManager
import unnamed.GraphAnnotation
import unnamed.ServiceEndpoints
import unnamed.createDefaultInterceptor

@GraphAnnotation
interface RoomConsumptionPreviewRetainedObjectGraph : RetainedObjectGraph {

    interface ConsumptionRetainedBindings {
        /**
         * Returns the same instance it receives, so both API types resolve to one service object.
         */
        fun provideGuestServiceApi(
            roomGuestServiceApi: RoomGuestServiceApi
        ): GuestServiceApi {
            return roomGuestServiceApi
        }

        fun provideRoomGuestServiceApi(
            appContext: Context,
            executor: Executor,
            logLevel: HttpLoggingInterceptor.Level,
            backendServiceManager: BackendServiceManager,
        ): RoomGuestServiceApi {
            // A new RestClient is built on each call; the BackendServiceInterceptor is tagged with
            // the GUEST service name and the network interceptor comes from
            // createDefaultInterceptor.
            return RestClient.Builder().context(appContext)
                .executor(executor)
                .endpoint(ServiceEndpoints.endpoint())
                .logLevel(logLevel)
                .addInterceptor(BackendServiceInterceptor(BackendServiceName.GUEST, backendServiceManager))
                .addNetworkInterceptor(createDefaultInterceptor())
                .build()
                .getService(RoomGuestServiceApi::class.java)
        }
    }
}
