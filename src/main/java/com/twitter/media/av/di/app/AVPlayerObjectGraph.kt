package com.twitter.media.av.di.app

import android.os.Handler
import unnamed.AVDataSource
import unnamed.AttachConfig
import unnamed.AvPlayerController
import unnamed.DisplayLocation
import unnamed.EventLocation
import unnamed.EventSink
import unnamed.GraphAnnotation
import unnamed.InboxDispatcher
import unnamed.ObjectGraphBase
import unnamed.PlayerEventDispatcher
import unnamed.SnapshotProvider
import unnamed.ThreadPair

/**
 * The object graph used for the AV Player framework.
 */
@GraphAnnotation
interface AVPlayerObjectGraph : ObjectGraphBase {

    /**
     * Dependencies for one player instance. The AttachConfig getters only work once the Builder
     * has received a config.
     */
    interface PlayerDependencies {

        /**
         * The dispatcher creates its event sink through this factory, so every sink is an
         * InboxDispatcher.
         */
        fun provideSnapshotFactory(): PlayerEventDispatcher.SnapshotFactory =
            PlayerEventDispatcher.SnapshotFactory(::createEventSink)

        /**
         * Passes the snapshot provider and both handlers through unchanged and in the same order.
         */
        private fun createEventSink(
            snapshotProvider: SnapshotProvider,
            externalHandler: Handler,
            internalHandler: Handler
        ): EventSink {
            return InboxDispatcher(
                snapshotProvider,
                externalHandler,
                internalHandler
            )
        }

        /**
         * These three expose fields of the AttachConfig given to Builder.withAttachConfig, so they
         * stay tied to that config.
         */
        fun getDataSource(attachConfig: AttachConfig): AVDataSource = attachConfig.mAVDataSource

        fun getDisplayLocation(attachConfig: AttachConfig): DisplayLocation = attachConfig.mDisplayLocation

        fun getEventLocation(attachConfig: AttachConfig): EventLocation = attachConfig.mEventLocation
    }

    @GraphAnnotation.Builder
    interface Builder {

        /**
         * Sets an AttachConfig in the graph, used for providing dependencies tied to this config.
         *
         * @param attachConfig The AttachConfig instance to set
         *
         * @returns The Builder for chaining
         */
        fun withAttachConfig(attachConfig: AttachConfig): Builder

        /**
         * Sets the ThreadPair in the Graph.
         *
         * @param threads The ThreadPair instance to set
         *
         * @returns The Builder for chaining
         */
        fun withThreads(threads: ThreadPair): Builder

        /**
         * Creates the [AVPlayerObjectGraph] from this builder.
         *
         * @returns The [AVPlayerObjectGraph] instance
         */
        fun build(): AVPlayerObjectGraph
    }

    /**
     * Returns the [AvPlayerController] contained in this Graph
     */
    fun getPlayerComponent(): AvPlayerController
}
