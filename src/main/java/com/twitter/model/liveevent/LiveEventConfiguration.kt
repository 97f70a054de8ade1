/*
 * Carries the settings for opening a live event: its id, an optional tweet, timeline ids, a source
 * string, the parent tweet's promoted content and two flags. Instances are built through the
 * nested Builder, either from an id alone or copied from an existing configuration.
 * injectIntentExtras writes the values into an Intent, and fromIntent reads them back under the
 * same companion keys. The tweet travels as a Parcelable and the promoted content as a byte array.
 * NONE is a shared instance whose id is the INVALID_ID sentinel, which hasValidEvent tests for.
 */
package com.twitter.model.liveevent

import android.content.Intent
import kotlinx.serialization.Serializable
import unnamed.ObjectBuilder
import unnamed.ParcelableSerializer
import unnamed.PromotedTweetInfo
import unnamed.PromotedTweetInfoSerializer
import unnamed.ByteSerializer as SerializationUtil
import unnamed.Tweet

@Serializable
data class LiveEventConfiguration(
    @JvmField
    val eventId: String,
    @JvmField
    @Serializable(with = ParcelableSerializer::class)
    val tweet: Tweet?,
    @JvmField
    val timelineSourceId: String?,
    @JvmField
    val timelineSourceType: String?,
    @JvmField
    val initialTimelineId: String?,
    @JvmField
    val source: String?,
    @JvmField
    @Serializable(with = PromotedTweetInfoSerializer::class)
    val parentTweetPromotedContent: PromotedTweetInfo?,
    @JvmField
    val shouldStartUnmuted: Boolean,
    @JvmField
    val startedFromDock: Boolean
) {

    fun hasValidEvent(): Boolean {
        // Only the exact sentinel string fails this check; any other id passes, so NONE and any
        // configuration read from an Intent without an event id extra report false.
        return INVALID_ID != eventId
    }

    /**
     * timelineSourceId and timelineSourceType are not written here, so a configuration rebuilt by
     * fromIntent has both as null.
     */
    fun injectIntentExtras(intent: Intent) {
        intent.putExtra(ARG_EVENT_ID, eventId)
        intent.putExtra(ARG_TWEET, tweet)
        intent.putExtra(ARG_SHOULD_START_UNMUTED, shouldStartUnmuted)
        intent.putExtra(ARG_INITIAL_TIMELINE_ID, initialTimelineId)
        intent.putExtra(ARG_SOURCE, source)
        intent.putExtra(ARG_FROM_DOCK, startedFromDock)
        // The promoted content is turned into bytes with PromotedTweetInfo.SERIALIZER, and
        // fromIntent must decode with that same serializer to read it back.
        intent.putExtra(
            ARG_PARENT_TWEET_PROMOTED_CONTENT,
            SerializationUtil.toByteArray(parentTweetPromotedContent, PromotedTweetInfo.SERIALIZER)
        )
    }

    fun shouldStartUnmuted(): Boolean {
        return shouldStartUnmuted
    }

    /**
     * Only createInstance calls this; it passes the builder's fields to the primary constructor in
     * declaration order.
     */
    private constructor(builder: Builder) : this(
        builder.eventId,
        builder.tweet,
        builder.timelineSourceId,
        builder.timelineSourceType,
        builder.initialTimelineId,
        builder.source,
        builder.parentTweetPromotedContent,
        builder.shouldStartUnmuted,
        builder.startedFromDock
    )

    /**
     * eventId is fixed when the builder is created, and every other field starts as null or false
     * until a with-method sets it; each with-method returns this same builder so calls can be
     * chained.
     */
    class Builder : ObjectBuilder<LiveEventConfiguration> {
        val eventId: String
        var tweet: Tweet? = null
        var timelineSourceId: String? = null
        var timelineSourceType: String? = null
        var shouldStartUnmuted = false
        var initialTimelineId: String? = null
        var source: String? = null
        var startedFromDock = false
        var parentTweetPromotedContent: PromotedTweetInfo? = null

        constructor(eventId: String) : super() {
            this.eventId = eventId
        }

        fun withTweet(tweet: Tweet?): Builder {
            this.tweet = tweet
            return this
        }

        fun withTimelineSourceId(timelineSourceId: String?): Builder {
            this.timelineSourceId = timelineSourceId
            return this
        }

        fun withTimelineSourceType(timelineSourceType: String?): Builder {
            this.timelineSourceType = timelineSourceType
            return this
        }

        fun withShouldStartUnmuted(shouldStartUnmuted: Boolean): Builder {
            this.shouldStartUnmuted = shouldStartUnmuted
            return this
        }

        fun withInitialTimelineId(initialTimelineId: String?): Builder {
            this.initialTimelineId = initialTimelineId
            return this
        }

        fun withSource(source: String?): Builder {
            this.source = source
            return this
        }

        fun withStartedFromDock(startedFromDock: Boolean): Builder {
            this.startedFromDock = startedFromDock
            return this
        }

        fun withParentTweetPromotedContent(parentPromotedContent: PromotedTweetInfo?): Builder {
            this.parentTweetPromotedContent = parentPromotedContent
            return this
        }

        override fun createInstance(): LiveEventConfiguration {
            // The instance takes the builder's field values as they stand at this call, so later
            // setter calls on the builder do not change it.
            return LiveEventConfiguration(this)
        }

        companion object {
            @JvmStatic
            fun fromConfiguration(oldLiveEventConfiguration: LiveEventConfiguration): Builder {
                // All nine fields are copied into a new builder, so a caller can override a few
                // and build a variant while the original, whose properties are all vals, stays
                // unchanged.
                return Builder(oldLiveEventConfiguration.eventId)
                    .withTweet(oldLiveEventConfiguration.tweet)
                    .withTimelineSourceId(oldLiveEventConfiguration.timelineSourceId)
                    .withTimelineSourceType(oldLiveEventConfiguration.timelineSourceType)
                    .withShouldStartUnmuted(oldLiveEventConfiguration.shouldStartUnmuted())
                    .withInitialTimelineId(oldLiveEventConfiguration.initialTimelineId)
                    .withSource(oldLiveEventConfiguration.source)
                    .withStartedFromDock(oldLiveEventConfiguration.startedFromDock)
                    .withParentTweetPromotedContent(
                        oldLiveEventConfiguration.parentTweetPromotedContent
                    )
            }
        }
    }

    companion object {
        const val INVALID_ID = "INVALID_ID"
        @JvmField
        val NONE = Builder(INVALID_ID).build()
        /**
         * Each extra key is this simple name plus a suffix, for example
         * "LiveEventConfiguration:event_id", which keeps these keys apart from other extras on the
         * same Intent.
         */
        private val TAG = LiveEventConfiguration::class.java.simpleName
        private val ARG_EVENT_ID = TAG + ":event_id"
        private val ARG_TWEET = TAG + ":tweet"
        private val ARG_SHOULD_START_UNMUTED = TAG + ":should_start_unmuted"
        private val ARG_INITIAL_TIMELINE_ID = TAG + ":initial_timeline_id"
        private val ARG_SOURCE = TAG + ":source"
        private val ARG_FROM_DOCK = TAG + ":from_dock"
        private val ARG_PARENT_TWEET_PROMOTED_CONTENT =
            TAG + ":parent_tweet_promoted_content"

        @JvmStatic
        fun fromIntent(intent: Intent): LiveEventConfiguration {
            // A missing event id extra falls back to the sentinel, so the result's hasValidEvent
            // returns false rather than failing on null.
            val eventId = intent.getStringExtra(ARG_EVENT_ID) ?: INVALID_ID
            val tweet: Tweet? = intent.getParcelableExtra(ARG_TWEET)
            // Missing boolean extras default to false, the same value as the builder defaults.
            val shouldStartUnmuted = intent.getBooleanExtra(ARG_SHOULD_START_UNMUTED, false)
            val initialTimelineId = intent.getStringExtra(ARG_INITIAL_TIMELINE_ID)
            val source = intent.getStringExtra(ARG_SOURCE)
            val parentTweetPromotedContent = SerializationUtil.fromByteArray(
                intent.getByteArrayExtra(
                    ARG_PARENT_TWEET_PROMOTED_CONTENT
                ),
                PromotedTweetInfo.SERIALIZER
            )
            val startedFromDock = intent.getBooleanExtra(ARG_FROM_DOCK, false)
            // Timeline source id and type are never set here, so they stay null in the result.
            return Builder(eventId).withTweet(tweet)
                .withShouldStartUnmuted(shouldStartUnmuted)
                .withInitialTimelineId(initialTimelineId)
                .withSource(source)
                .withStartedFromDock(startedFromDock)
                .withParentTweetPromotedContent(parentTweetPromotedContent)
                .build()
        }
    }
}
