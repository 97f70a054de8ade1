/*
 * Sends impression and reveal events for message-thread elements through the injected reporter,
 * logging each impression at most once per key for as long as this instance lives. Every category
 * keeps its own set of keys already logged. An impression method logs and records the key only
 * when it is absent. A reveal method always logs and then drops the key, so the next impression
 * for that message is logged again. Keys are message IDs, except the broadcast ID for broadcast
 * DMs and the timestamp for RTF items.
 */
package unnamed

class MessageImpressionLogger constructor(
        private val userEventReporter: AnalyticsLogger2
) {

    private val sharedTweetImpressionIds = mutableSetOf<Long>()
    private val pendingIds = mutableSetOf<Long>()
    private val mediumEmojiImpressionIds = mutableSetOf<Long>()
    private val rtfMessageImpressionIds = mutableSetOf<Long>()
    private val sensitiveMediaImpressionIds = mutableSetOf<Long>()
    private val attachmentImpressionIds = mutableSetOf<Long>()
    private val untrustedImpressionIds = mutableSetOf<Long>()
    private val ctaDmImpressionIds = mutableSetOf<Long>()
    private val broadcastDmImpressionIds = mutableSetOf<Long>()

    /**
     * Maps an attachment type to the interstitial segment of the event name. For example, PHOTO
     * makes logAttachmentImpression send messages:thread::sensitive_photo_interstitial:impression,
     * and any type not listed falls back to sensitive_media_interstitial.
     */
    private fun getInterstitialName(attachmentType: AttachmentType) = when (attachmentType) {
        AttachmentType.GIF -> "sensitive_gif_interstitial"
        AttachmentType.PHOTO -> "sensitive_photo_interstitial"
        AttachmentType.VIDEO -> "sensitive_video_interstitial"
        AttachmentType.AUDIO_VIDEO -> "sensitive_voice_message_interstitial"
        AttachmentType.TWEET -> "sensitive_tweet_interstitial"
        else -> "sensitive_media_interstitial"
    }

    fun logBroadcastDmImpression(broadcastDm: DmMessageEntry) {
        // Deduplicates on broadcastId while the scribe item carries the entry's id, so two entries
        // from one broadcast log only a single impression.
        if (!broadcastDmImpressionIds.contains(broadcastDm.broadcastId)) {
            userEventReporter.log(
                ClientEventBuilder()
                    .eventName("messages:thread:dm_existing_conversation_dialog:broadcast_dm:impression")
                    .setScribeItem(
                        ScribeItem().apply {
                            type = 6
                            id = broadcastDm.id
                        }
                    )
            )
            // The key is added only after log returns; if log throws, the key stays unrecorded and
            // the next call tries again.
            broadcastDmImpressionIds.add(broadcastDm.broadcastId)
        }
    }

    fun logCtaDmImpression(message: ConversationEntry<*>) {
        // No method removes keys from this set, so each message logs this event once for the life
        // of the instance.
        if (!ctaDmImpressionIds.contains(message.id)) {
            userEventReporter.log(
                ClientEventBuilder()
                    .eventName("messages:thread::cta_dm:show"))
            ctaDmImpressionIds.add(message.id)
        }
    }

    fun logMediumEmojiImpression(message: ConversationEntry<*>) {
        // System messages are never logged and never recorded, so this check runs again on every
        // call for them.
        if (!mediumEmojiImpressionIds.contains(message.id) && !message.isSystemMessage) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName(
                                    "messages",
                                    "thread",
                                    null,
                                    "medium_emoji_message",
                                    "impression")
            )
            mediumEmojiImpressionIds.add(message.id)

        }
    }

    fun logRtfMessageImpression(rtfMessage: SerializableItem<*>) {
        // Keyed by timestamp rather than by id, so two items sharing a timestamp produce only one
        // impression.
        if (!rtfMessageImpressionIds.contains(rtfMessage.timestamp)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread:rtf_message::impression")
                            .setTimestampAndSortIndex(rtfMessage.timestamp, rtfMessage.sortIndex))
            rtfMessageImpressionIds.add(rtfMessage.timestamp)
        }
    }

    fun logSharedTweetImpression(message: ConversationEntry<*>) {
        if (!sharedTweetImpressionIds.contains(message.id)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::shared_tweet_dm:impression")
            )
            sharedTweetImpressionIds.add(message.id)
        }
    }

    fun logAttachmentImpression(message: ConversationEntry<*>, attachmentType: AttachmentType) {
        if(!attachmentImpressionIds.contains(message.id)) {
            val interstitialName = getInterstitialName(attachmentType)
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::$interstitialName:impression")
            )
            attachmentImpressionIds.add(message.id)
        }
    }

    /**
     * Logs on every call with no deduplication, then clears the message's key so a later
     * logAttachmentImpression for it logs again; removing a key that is absent changes nothing.
     */
    fun logAttachmentReveal(message: ConversationEntry<*>, attachmentType: AttachmentType) {
        val interstitialName = getInterstitialName(attachmentType)
        userEventReporter.log(
                ClientEventBuilder()
                        .eventName("messages:thread::$interstitialName:reveal")
        )
        attachmentImpressionIds.remove(message.id)
    }

    fun logSensitiveMediaImpression(message: ConversationEntry<*>) {
        if(!sensitiveMediaImpressionIds.contains(message.id)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::sensitive_media_interstitial:impression")
            )
            sensitiveMediaImpressionIds.add(message.id)
        }
    }

    fun logSensitiveMediaReveal(message: ConversationEntry<*>) {
        userEventReporter.log(
                ClientEventBuilder()
                        .eventName("messages:thread::sensitive_media_interstitial:reveal")
        )
        sensitiveMediaImpressionIds.remove(message.id)
    }

    fun logSensitiveTweetImpression(message: ConversationEntry<*>) {
        // Shares sensitiveMediaImpressionIds with logSensitiveMediaImpression, so once either has
        // logged for a message ID the other stays silent until one of the two sensitive reveal
        // methods removes that ID.
        if(!sensitiveMediaImpressionIds.contains(message.id)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::sensitive_tweet_interstitial:impression")
            )
            sensitiveMediaImpressionIds.add(message.id)
        }
    }

    fun logSensitiveTweetReveal(message: ConversationEntry<*>) {
        userEventReporter.log(
                ClientEventBuilder()
                        .eventName("messages:thread::sensitive_tweet_interstitial:reveal")
        )
        // Clearing the shared set also lets logSensitiveMediaImpression fire again for this
        // message.
        sensitiveMediaImpressionIds.remove(message.id)
    }

    fun logUntrustedMediaImpression(message: ConversationEntry<*>) {
        if(!untrustedImpressionIds.contains(message.id)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::untrusted_media_interstitial:impression")
            )
            untrustedImpressionIds.add(message.id)
        }
    }

    fun logUntrustedMediaReveal(message: ConversationEntry<*>) {
        userEventReporter.log(
                ClientEventBuilder()
                        .eventName("messages:thread::untrusted_media_interstitial:reveal")
        )
        untrustedImpressionIds.remove(message.id)
    }

    fun logUntrustedTweetImpression(message: ConversationEntry<*>) {
        // Shares untrustedImpressionIds with logUntrustedMediaImpression, so only the first of the
        // two logs for a message ID; either untrusted reveal method resets it.
        if(!untrustedImpressionIds.contains(message.id)) {
            userEventReporter.log(
                    ClientEventBuilder()
                            .eventName("messages:thread::untrusted_tweet_interstitial:impression")
            )
            untrustedImpressionIds.add(message.id)
        }
    }

    fun logUntrustedTweetReveal(message: ConversationEntry<*>) {
        userEventReporter.log(
                ClientEventBuilder()
                        .eventName("messages:thread::untrusted_tweet_interstitial:reveal")
        )
        untrustedImpressionIds.remove(message.id)
    }
}
