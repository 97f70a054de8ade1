/*
 * Typed view over a Bundle of conversation timeline arguments. The nested builder writes each
 * value under a string key and build wraps that Bundle, so each getter must use the exact key its
 * setter used. Complex values are stored as serialized byte arrays or through BundleUtils with a
 * serializer, and are decoded on read. A missing key yields the getter's default or null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.twitter.model.notification.NotificationSettingsLink;

public class ContainerConversationArgs extends TimelineFragmentArgs {

    protected ContainerConversationArgs(Bundle bundle) {
        super(bundle);
    }

    @Override
    public int getPageSize() {
        // Reads the value written by setTimelineType; if none was set the result is 14.
        return bundle.getInt("arg_timeline_type", 14);
    }

    @Override
    public RequestParams getRequestMode() {
        return RequestParams.CONVERSATION;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Nullable
    public Tweet2 getContextualTweet() {
        return bundle.getParcelable("timeline_arg_contextual_tweet");
    }

    public String getRuxContext() {
        return bundle.getString("rux_context");
    }

    @Nullable
    public ScribeItem getScribeItem() {
        return BundleUtils.getBundleSerializable(bundle, "scribe_item", ScribeItem.SERIALIZER);
    }

    public boolean isTrackingRenderTime() {
        return bundle.getBoolean("arg_track_notification_render_time", false);
    }

    public NullableOptional<Long> getOptionalTweetId() {
        // -1 marks an unset tweet id, so an explicit id always wins over the contextual tweet.
        // Example: setTweetId(42) gives 42 even when a contextual tweet is present; with no id and
        // no tweet the result is empty. An id of -1 itself cannot be stored this way.
        if ((bundle.getLong("timeline_arg_tweet_id", -1)) != -1) {
            return NullableOptional.of(bundle.getLong("timeline_arg_tweet_id", -1));
        }

        Tweet2 contextualTweet = getContextualTweet();
        if (contextualTweet != null) {
            return NullableOptional.of(contextualTweet.getTweetId());
        } else {
            return NullableOptional.empty();
        }
    }

    @Nullable
    public String getTombstoneDisplayType() {
        return bundle.getString("arg_urt_tombstone_display_type");
    }

    @Nullable
    public TweetDraft getTombstoneInfo() {
        // Decodes the bytes with the same TweetDraft serializer that setTombstoneInfo used to
        // write them.
        return SerializationUtils.deserialize(bundle.getByteArray("arg_urt_tombstone_info"), TweetDraft.SERIALIZER);
    }

    @Override
    public String getPageName() {
        return "tweet";
    }

    @Override
    public String getSection() {
        return "container_conversation";
    }

    @Override
    public int getMaxItems() {
        // Takes the parent's limit and passes it through ItemLimits.adjust before returning it.
        return ItemLimits.adjust(super.getMaxItems());
    }

    public static final class ContainerConversationArgsBuilder extends TimelineFragmentArgs.Builder<ContainerConversationArgs, ContainerConversationArgs.ContainerConversationArgsBuilder> {

        public ContainerConversationArgsBuilder(Bundle bundle) {
            super(bundle);
        }

        @Override
        public boolean hasTweetId() {
            // Uses the same -1 sentinel as getOptionalTweetId, so only an id set through
            // setTweetId counts here, not a contextual tweet.
            return (bundle.getLong("timeline_arg_tweet_id", -1)) != -1;
        }

        @Override
        public ContainerConversationArgs build() {
            // Wraps the Bundle that the setters have filled.
            return new ContainerConversationArgs(bundle);
        }

        public ContainerConversationArgsBuilder setContextualTweet(Tweet2 contextualTweet) {
            bundle.putParcelable("timeline_arg_contextual_tweet", contextualTweet);
            return this;
        }

        public ContainerConversationArgsBuilder setNotificationSettingsLink(NotificationSettingsLink notificationSettingsLink) {
            // Serialized with NotificationSettingsLink.SERIALIZER into a byte array under its key.
            bundle.putByteArray("arg_notification_settings_link", SerializationUtils.serialize(notificationSettingsLink, NotificationSettingsLink.SERIALIZER));
            return this;
        }

        public ContainerConversationArgsBuilder setRuxContext(String ruxContext) {
            bundle.putString("rux_context", ruxContext);
            return this;
        }

        public ContainerConversationArgsBuilder setScribeItem(ScribeItem scribeItem) {
            BundleUtils.putBundleSerializable(bundle, "scribe_item", scribeItem, ScribeItem.SERIALIZER);
            // Returns this builder through ObjectUtils.cast so calls can be chained like the other
            // setters.
            return (ContainerConversationArgsBuilder) ObjectUtils.cast(this);
        }

        public ContainerConversationArgsBuilder setTrackRenderTime(boolean shouldTrack) {
            bundle.putBoolean("arg_track_notification_render_time", shouldTrack);
            return this;
        }

        public ContainerConversationArgsBuilder setTimelineType(int timelineType) {
            bundle.putInt("arg_timeline_type", timelineType);
            return this;
        }

        public ContainerConversationArgsBuilder setTweetId(long id) {
            bundle.putLong("timeline_arg_tweet_id", id);
            return this;
        }

        public ContainerConversationArgsBuilder setTombstoneDisplayType(String tombstoneDisplayType) {
            bundle.putString("arg_urt_tombstone_display_type", tombstoneDisplayType);
            return this;
        }

        public ContainerConversationArgsBuilder setTombstoneInfo(TweetDraft tombstoneInfo) {
            bundle.putByteArray("arg_urt_tombstone_info", SerializationUtils.serialize(tombstoneInfo, TweetDraft.SERIALIZER));
            return this;
        }
    }
}
