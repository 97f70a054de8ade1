/*
 * Turns deeplink launch extras, read from the intent and its extras bundle, into injectable
 * values: a function that wraps a Broadcast in a ParcelableItem, a scribe location, a broadcast id
 * and a fullscreen start. provideFullscreenStart takes a ScribeLocation, such as the one
 * provideLocation builds.
 */
package com.twitter.aeromod.broadcast.deeplink.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.BroadcastFullscreenStart
import unnamed.Broadcast
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ParcelableItem
import unnamed.ScribeAssociation
import unnamed.ScribeLocation
import unnamed.Tweet

@GraphAnnotation
interface BroadcastDeeplinkRetainedObjectGraph : RetainedObjectGraph {

    interface DeeplinkRetainedProviders {

        /**
         * The extras are read once, when the factory is provided, and the returned lambda captures
         * them, so every Broadcast passed to it gets the same attachment, label, timestamp and
         * flag.
         */
        fun provideBroadcastFactory(args: IntentArgs): Function1<Broadcast, ParcelableItem> {

            val intent = args.intent
            // getStringExtra yields null when "file_path" is absent, so the label can be null.
            val filePath = intent.getStringExtra("file_path")
            // A missing timecode falls back to 0, and a missing "from_broadcaster" falls back to
            // false.
            val broadcastTimecode = intent.getLongExtra("broadcast_timecode", 0L)
            val fromBroadcaster = intent.getBooleanExtra("from_broadcaster", false)

            val contextualTweet: Tweet? =
                intent.getParcelableExtra("contextual_tweet")

            return { broadcast: Broadcast ->
                val pItem = ParcelableItem.Builder.create()
                    .setEntry(broadcast)
                    .setAttachment(contextualTweet)
                    .setLabel(filePath)
                    .setTimestamp(broadcastTimecode)
                    .setSensitive(fromBroadcaster)
                    .build()

                pItem
            }
        }

        /**
         * The component defaults to an empty string when absent, and each call creates a new
         * ScribeAssociation.
         */
        fun provideLocation(args: IntentArgs): ScribeLocation =
            ScribeLocation(
                ScribeAssociation(),
                args.extras.getString("component", "")
            )

        fun provideBroadcastId(args: IntentArgs): String {
            // If the "broadcast_id" extra is absent, an empty id is returned.
            return args.extras.getString("broadcast_id", "")
        }

        fun provideFullscreenStart(location: ScribeLocation, args: IntentArgs): BroadcastFullscreenStart {
            // The second constructor argument is always null, and the invited flag is false unless
            // the extra is set.
            return BroadcastFullscreenStart(location, null)
                .setCurrentUserInvited(args.intent.getBooleanExtra("is_current_user_invited", false))
        }
    }
}
