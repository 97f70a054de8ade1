/*
 * Reads the quick share dialog's arguments from a Bundle: an optional message, and a payload that
 * is a tweet, moment or event decoded from serialized bytes, or a space string. The nested builder
 * writes one payload into a new Bundle and chooses the dialog class from a DM feature flag;
 * shareContent then resolves which payload the dialog shares.
 */
package unnamed

import android.os.Bundle

/** Arguments of the quick share dialog: an optional message text and the payload to share.  */
class QuickShareDialogFragment2 : DialogArgs<PayloadRecord> {
    val messageText: String?
    private val tweet: Tweet3?
    private val moment: ComposeDraft?
    private val event: TweetEvent?
    private val space: String?

    internal class QuickShareDialogBuilder : DialogArgs.Builder<PayloadRecord, QuickShareDialogFragment2, QuickShareDialogBuilder> {
        override fun createDialog(): ConversationLabelDialog {
            return if (DmFeatureFlags.isShareSheetSendIndividuallyEnabled)  ShareSheetDialogFragment() else QuickShareDialogFragment()
        }

        constructor(args: Bundle) : super(args, PayloadRecord.builderFactory()) {}

        companion object {
            /**
             * Each factory stores exactly one payload key, so shareContent later finds that
             * payload; none of them sets the message or moment argument.
             */
            fun createWithTweet(tweet: Tweet3): QuickShareDialogBuilder {
                val args = Bundle()
                args.putByteArray(
                    TWEET_ARG,
                    ByteSerializer.encode(tweet, Tweet3.SERIALIZER)
                )
                return QuickShareDialogBuilder(args)
            }

            fun createWithEvent(event: TweetEvent): QuickShareDialogBuilder {
                val args = Bundle()
                args.putByteArray(EVENT_ARG, ByteSerializer.encode(event, TweetEvent.SERIALIZER))
                return QuickShareDialogBuilder(args)
            }

            fun createWithSpace(space: String): QuickShareDialogBuilder {
                val args = Bundle()
                args.putString(SPACE_ARG, space)
                return QuickShareDialogBuilder(args)
            }
        }
    }

    /**
     * Returns the [DMQuickShareContent] for the passed payload, checking tweet, moment, event and
     * space in that order.
     *
     * @throws IllegalArgumentException if none of tweet, moment, event, or space argument is passed
     */
    val shareContent: DMQuickShareContent
        get() {
            // Copying to a local lets the null check smart-cast the private property.
            val tweet = tweet
            if (tweet != null) {
                return DMQuickShareContent.Tweet(tweet)
            }
            val moment = moment
            if (moment != null) {
                return DMQuickShareContent.Moment(moment)
            }
            val event = event
            if (event != null) {
                return DMQuickShareContent.Event(event)
            }
            // Reached only when tweet, moment and event are all null; for example, a Bundle from
            // createWithSpace yields Space, while a Bundle with no payload key throws.
            return space?.let { DMQuickShareContent.Space(space) } ?: throw IllegalArgumentException("No DMQuickShareContent detected in DMQuickShareDialogFragmentArgs")
        }

    /**
     * Every field is read on its own, and a missing message or space key leaves that field null.
     */
    constructor(args: Bundle) : super(args, PayloadRecord.builderFactory()) {
        messageText = args.getString(MESSAGE_ARG)
        tweet = ByteSerializer.decode(
            args.getByteArray(TWEET_ARG),
            Tweet3.SERIALIZER
        )
        moment = ByteSerializer.decode(
            args.getByteArray(MOMENT_ARG),
            ComposeDraft.SERIALIZER
        )
        event = ByteSerializer.decode(
            args.getByteArray(EVENT_ARG),
            TweetEvent.SERIALIZER
        )
        space = args.getString(SPACE_ARG)
    }

    companion object {
        private const val MESSAGE_ARG = "arg_message_text"
        private const val TWEET_ARG = "arg_tweet"
        private const val MOMENT_ARG = "arg_moment"
        private const val EVENT_ARG = "arg_event"
        private const val SPACE_ARG = "arg_space"
    }
}
