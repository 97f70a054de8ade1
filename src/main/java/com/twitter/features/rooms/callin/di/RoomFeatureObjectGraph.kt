/*
 * Declares the room feature's dependency graph, which extends RoomObjectGraph, with a Builder that
 * takes a ReleaseCompletable before build() and a Module of provider methods. The providers chain
 * together: provideProcessor creates the HydraMessageProcessor whose events stream
 * provideProcessorEvents exposes. provideGuestServiceDataSource backs GuestServiceDataSource with
 * a CallerGuestServiceManager built from the user cache, guest service interactor and session
 * repository.
 */
package com.twitter.features.rooms.callin.di

import android.content.Context

import com.twitter.rooms.di.room.RoomObjectGraph

import tv.periscope.android.api.service.hydra.GuestServiceInteractor

import unnamed.BroadcastController
import unnamed.BroadcastLogFactory
import unnamed.BroadcastLogger
import unnamed.CallAnalyticsHelpers
import unnamed.CallerGuestServiceManager
import unnamed.ChatEventData
import unnamed.DynamicDeliveryController
import unnamed.GraphAnnotation
import unnamed.GuestServiceDataSource
import unnamed.GuestServiceSessionRepository
import unnamed.HydraMessageProcessor
import unnamed.ReleaseCompletable
import unnamed.UserCache
import unnamed.UserInfoCache

/**
 * Dependency injection graph for the room feature.
 */
@GraphAnnotation
interface RoomFeatureObjectGraph : RoomObjectGraph {

    @GraphAnnotation.Builder
    interface Builder {

        /**
         * Returns the Builder so the call can be chained before build().
         */
        fun setReleaseCompletable(releaseCompletable: ReleaseCompletable): Builder

        fun build(): RoomObjectGraph
    }

    interface Module {

        fun provideEnvironment(context: Context): BroadcastLogger =
            BroadcastLogFactory.createBroadcastLogger(context)

        fun provideWebRtcController(
            context: Context,
            webRTCLoader: BroadcastController
        ): DynamicDeliveryController =
            DynamicDeliveryController(context, webRTCLoader)

        fun provideGuestServiceDataSource(
            userCache: UserCache,
            guestServiceInteractor: GuestServiceInteractor,
            guestServiceSessionRepository: GuestServiceSessionRepository
        ): GuestServiceDataSource = CallerGuestServiceManager(
            userCache,
            guestServiceInteractor,
            guestServiceSessionRepository,
            null,
            null
        )

        /**
         * The suppression lets this provider expose a type that the compiler flags as less visible
         * than the function itself.
         */
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun provideProcessorEvents(
            processor: HydraMessageProcessor
        ): io.reactivex.Observable<ChatEventData> = processor.events

        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun provideProcessor(
            userInfoRepository: UserInfoCache,
            context: Context
        ): HydraMessageProcessor = HydraMessageProcessor(userInfoRepository, context)

        /**
         * Takes no dependencies, so this binding never depends on the rest of the graph.
         */
        fun provideSessionState(): CallAnalyticsHelpers = CallAnalyticsHelpers.Default
    }
}
