/*
 * Typed view over the Intent extras of a tweet detail screen: the getters read each extra under a
 * fixed key, and the nested Builder writes them. Values are stored as plain extras, through
 * IntentExtras with a serializer, or as ByteSerializer byte arrays, and a getter reads its key the
 * same way its setter wrote it. The builder is valid only when exactly one of the tweet id and the
 * tweet object is set. getTweetId falls back from the id extra to the tweet's own id.
 */
package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.ActivityArgs;
import com.twitter.model.notification.NotificationSettingsLink;

public class TweetDetailActivity2Args extends ActivityArgs {

    public TweetDetailActivity2Args(Intent intent) {
        super(intent);
    }

    public LongPair2 getNavMetadata() {
        return IntentExtras.getSerializable(mIntent, "extra_nav_metadata", LongPair2.SERIALIZER);
    }

    public TweetNavigationSource getNavigationSource() {
        // Without the extra the source is Unknown. Otherwise the stored value is read back, with
        // Unknown passed as the default.
        return mIntent.hasExtra("extra_navigation_source") ?
                IntentExtras.getSerializableOrDefault(mIntent, "extra_navigation_source", TweetNavigationSource.serializer(), TweetNavigationSource.Unknown)
                : TweetNavigationSource.Unknown;
    }

    public NotificationSettingsLink getNotificationSettingsLink() {
        // setNotificationSettingsLink stores the link as a byte array, and it is deserialized here
        // with the same serializer.
        return ByteSerializer.deserialize(mIntent.getByteArrayExtra("extra_notification_settings_link"), NotificationSettingsLink.SERIALIZER);
    }

    public String getRuxContext() {
        // Like every getStringExtra call here, this returns null when the key is absent.
        return mIntent.getStringExtra("rux_context");
    }

    public ScribeAssociation2 getScribeAssociation() {
        return IntentExtras.getSerializable(mIntent, "extra_scribe_association", ScribeAssociation2.SERIALIZER
        );
    }

    public ScribeItem getScribeItem() {
        return IntentExtras.getSerializable(mIntent, "extra_scribe_item", ScribeItem.SERIALIZER);
    }

    public boolean isTrackNotificationRenderTime() {
        // Boolean extras in this class default to false when absent.
        return mIntent.getBooleanExtra("extra_track_notification_render_time", false);
    }

    public Tweet2 getTweet() {
        return mIntent.getParcelableExtra("extra_tweet");
    }

    /**
     * The explicit id extra wins. Without it the id comes from the tweet extra, e.g. only
     * setTweet(t) gives the id of t, and with neither the result is empty.
     */
    public NullableOptional<Long> getTweetId() {
        if (mIntent.hasExtra("extra_tweet_id")) {
            // The -1 default is never used, since the extra is known to be present here.
            return NullableOptional.of(mIntent.getLongExtra("extra_tweet_id", -1L));
        }

        Tweet2 kf = getTweet();
        return kf == null
                ? NullableOptional.empty()
                : NullableOptional.of(kf.getTweetId());
    }

    public String getUrtTombstoneDisplayType() {
        return mIntent.getStringExtra("extra_urt_tombstone_display_type");
    }

    public TweetDraft getUrtTombstoneInfo() {
        return ByteSerializer.deserialize(mIntent.getByteArrayExtra("extra_urt_tombstone_info"), TweetDraft.SERIALIZER);
    }

    public boolean isShowConvoControls() {
        return mIntent.getBooleanExtra("extra_show_convo_controls", false);
    }

    public boolean isUserIntentLike() {
        return mIntent.getBooleanExtra("extra_user_intent_like", false);
    }

    public boolean isUserIntentRetweet() {
        return mIntent.getBooleanExtra("extra_user_intent_retweet", false);
    }

    @Override
    public String toString() {
        // Prints only the tweet id, as resolved by getTweetId.
        return "TweetDetailActivity2Args{" +
                "TweetId='" + getTweetId() + '\'' +
                '}';
    }

    /**
     * Fills the builder's intent with extras under the keys the getters read. Each setter returns
     * the builder for chaining, and buildArgs wraps the finished intent.
     */
    public static final class Builder extends ActivityArgs.Builder<TweetDetailActivity2Args, Builder> {

        public Builder setSocialProofOverride(CacheKey socialProofOverride) {
            // Stored with CacheKey.CODER, which any reader of this extra has to use to decode it.
            IntentExtras.putSerializable(intent, "extra_social_proof_override", socialProofOverride, CacheKey.CODER);
            return this;
        }

        public Builder setTweet(Tweet2 kf) {
            // The tweet is stored as a Parcelable extra, which getTweet reads back with
            // getParcelableExtra.
            intent.putExtra("extra_tweet", kf);
            return this;
        }

        public Builder setTweetId(long tweetId) {
            intent.putExtra("extra_tweet_id", tweetId);
            return this;
        }

        public Builder setUrtTombstoneDisplayType(String urtTombstoneDisplayType) {
            intent.putExtra("extra_urt_tombstone_display_type", urtTombstoneDisplayType);
            return this;
        }

        public Builder setUrtTombstoneInfo(TweetDraft pf) {
            // Written as a ByteSerializer byte array to match the read in getUrtTombstoneInfo.
            intent.putExtra("extra_urt_tombstone_info", ByteSerializer.serialize(pf, TweetDraft.SERIALIZER));
            return this;
        }

        @Override
        public boolean isValid() {
            // The inequality acts as an exclusive or: valid with only the id or only the tweet,
            // invalid with both or neither.
            return intent.hasExtra("extra_tweet_id") != intent.hasExtra("extra_tweet");
        }

        @Override
        protected TweetDetailActivity2Args buildArgs() {
            return new TweetDetailActivity2Args(intent);
        }


        public Builder setScribeAssociation(ScribeAssociation2 ry) {
            IntentExtras.putSerializable(intent, "extra_scribe_association", ry, ScribeAssociation2.SERIALIZER);
            return this;
        }

        public Builder setFromHiddenReplies(boolean isFromHiddenReply) {
            intent.putExtra("extra_is_from_hidden_replies", isFromHiddenReply);
            return this;
        }

        public Builder setUserIntentLike(boolean userIntentLike) {
            intent.putExtra("extra_user_intent_like", userIntentLike);
            return this;
        }

        public Builder setNavMetadata(LongPair2 longPair2) {
            IntentExtras.putSerializable(intent, "extra_nav_metadata", longPair2, LongPair2.SERIALIZER);
            return this;
        }

        public Builder setNavigationSource(TweetNavigationSource zp) {
            intent.putExtra("extra_navigation_source", ByteSerializer.serialize(zp, TweetNavigationSource.serializer()));
            return this;
        }

        public Builder setNotificationSettingsLink(NotificationSettingsLink link) {
            intent.putExtra("extra_notification_settings_link", ByteSerializer.serialize(link, NotificationSettingsLink.SERIALIZER));
            return this;
        }

        public Builder setUserIntentRetweet(boolean userIntentRetweet) {
            intent.putExtra("extra_user_intent_retweet", userIntentRetweet);
            return this;
        }

        public Builder setRuxContext(String ruxContext) {
            intent.putExtra("rux_context", ruxContext);
            return this;
        }

        public Builder setScribeItem(ScribeItem uy) {
            IntentExtras.putSerializable(intent, "extra_scribe_item", uy, ScribeItem.SERIALIZER);
            return this;
        }

        public Builder setTrackNotificationRenderTime(boolean trackNotificationRenderTime) {
            intent.putExtra("extra_track_notification_render_time", trackNotificationRenderTime);
            return this;
        }

        public Builder setShowConvoControls(boolean showConvC) {
            intent.putExtra("extra_show_convo_controls", showConvC);
            return this;
        }
    }
}
