/*
 * Describes a playable broadcast video: it wraps a Broadcast with an optional source id, a
 * duration in milliseconds, an auto-play flag and a media URL, and round-trips them through a
 * Parcel. Playback queries such as isPlayable, computeDuration and getVideoInfo look the broadcast
 * up again in the app-wide broadcast cache by its video URL and fall back to the wrapped one, so a
 * cached copy wins over the copy held here. createDataSource bundles the broadcast's ids,
 * restriction state, computed duration and the app-wide caches into a ContentDownloadTask.
 * Equality and hashing cover every field except the auto-play flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

@SuppressLint("DisallowedBase")
public class AutoPlayMediaItem implements TopicsEntity, Playable, Parcelable2 {
    /**
     * Rebuilds items through the protected Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoPlayMediaItem> CREATOR = new Parcelable.Creator<AutoPlayMediaItem>() {
        @Override
        public AutoPlayMediaItem createFromParcel(Parcel in) {
            return new AutoPlayMediaItem(in);
        }

        @Override
        public AutoPlayMediaItem[] newArray(int size) {
            return new AutoPlayMediaItem[size];
        }
    };
    protected final Broadcast tweet;
    protected final long durationMillis;
    protected final String mediaUrl;
    private final String sourceId;
    private final boolean autoPlay;

    /**
     * Reads in exactly the order writeToParcel writes; auto-play travels as a long where only 1
     * means true.
     */
    protected AutoPlayMediaItem(Parcel in) {
        tweet = IntentExtras.readSerializable(in, BroadcastSerializers.BROADCAST);
        sourceId = in.readString();
        durationMillis = in.readLong();
        autoPlay = in.readLong() == 1;
        mediaUrl = in.readString();
    }

    /**
     * No source id and a duration of 0, which makes computeDuration fall back to the resolved
     * broadcast's getNextCursor value.
     */
    public AutoPlayMediaItem(Broadcast tweet) {
        this(tweet, null, 0);
    }

    /**
     * Defaults auto-play to false and the media URL to null.
     */
    public AutoPlayMediaItem(Broadcast tweet, String sourceId, long durationMillis) {
        this(tweet, sourceId, durationMillis, false, null);
    }

    public AutoPlayMediaItem(Broadcast tweet, String sourceId, long durationMillis, boolean autoPlay, String mediaUrl) {
        this.tweet = tweet;
        this.sourceId = sourceId;
        this.durationMillis = durationMillis;
        this.autoPlay = autoPlay;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Resolves the {@link Broadcast} of the {@link AutoPlayMediaItem} from the provided {@link KeyValueStore2}
     * or uses {@link AutoPlayMediaItem#getTweet()} if none is found there.
     *
     * @param cache - the {@link KeyValueStore2} to query.
     * @param item  - the {@link AutoPlayMediaItem} to resolve a {@link Broadcast} for.
     * @return a resolved {@link Broadcast} or
     * {@link AutoPlayMediaItem#getTweet()} otherwise.
     */
    public static Broadcast resolveTweetFrom(KeyValueStore2 cache, AutoPlayMediaItem item) {
        // The cache is keyed by getContentId, the broadcast's video URL, so an entry stored under
        // that URL replaces the wrapped broadcast.
        return Preconditions2.defaultIfNull(
                (Broadcast) cache.get(item.getContentId()), item.getTweet());
    }

    /**
     * Resolves the {@link Broadcast} of the {@link AutoPlayMediaItem} from the default
     * broadcast cache.
     *
     * @param item - the {@link AutoPlayMediaItem} to resolve a {@link Broadcast} for.
     * @return a resolved {@link Broadcast} or
     * {@link AutoPlayMediaItem#getTweet()} otherwise.
     */
    public static Broadcast resolveTweet(AutoPlayMediaItem item) {
        return resolveTweetFrom(AppObjectGraph.get().getBroadcastCache(), item);
    }

    public static boolean isPlayable(AutoPlayMediaItem item) {
        // Judges the cached copy when one exists, so a changed cached state decides playability.
        return resolveTweet(item).canBePlayed();
    }

    @Override
    public float getAspectRatio() {
        // Fixed at 16:9, about 1.778, whatever the broadcast's real dimensions.
        return 16 / 9f;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public String getPreviewUrl() {
        return null;
    }

    @Override
    public long getStartPositionMillis() {
        return -1;
    }

    @Override
    public String getCaption() {
        return null;
    }

    /**
     * Returns {@link Broadcast#getVideoUrl()}.
     */
    @Override
    public String getContentId() {
        return tweet.getVideoUrl();
    }

    @Override
    public String getPlaybackKey() {
        // Appends the duration to the video URL, so the same video with a different duration gets
        // a different key; for example URL u with 30000 gives u30000.
        return (tweet.getVideoUrl() + durationMillis);
    }

    @Override
    public AnalyticsItem createAnalyticsItem() {
        return new BroadcastAnalyticsItem(tweet);
    }

    /**
     * Returns the Tweet.
     *
     * @return the Tweet
     */
    public Broadcast getTweet() {
        return tweet;
    }

    @Override
    public int getType() {
        return 8;
    }

    /**
     * Returns the source ID, or null if there is none.
     *
     * @return the source ID
     */
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public PlaybackDataSource createDataSource() {
        // Missing composite id or id segment become empty strings; the duration comes from
        // computeDuration and the availability flag from isAvailable, which subclasses may
        // override.
        return new ContentDownloadTask(
                this,
                Preconditions2.orEmptyString(tweet.getCompositeId()),
                Preconditions2.orEmptyString(tweet.getIdSegment()),
                LiveEventFilters.createTimeLimit(tweet),
                (PlaybackConfig) AppObjectGraph.get().getPlaybackConfigProvider().get(),
                computeDuration(),
                AppObjectGraph.get().getPlaybackPositionCache(),
                tweet.isRestricted(),
                isAvailable(tweet),
                AppObjectGraph.get().getBroadcastCache(),
                mediaUrl);
    }

    /**
     * Uses the stored duration when it is positive; otherwise converts the resolved broadcast's
     * getNextCursor value from seconds to milliseconds, so 90 becomes 90000, and a null, zero or
     * negative value gives 0.
     */
    long computeDuration() {
        Broadcast resolvedTweet = resolveTweet(this);
        long checkpoint = Preconditions2.defaultIfNull(resolvedTweet.getNextCursor(), 0L);

        if (hasDuration(resolvedTweet)) {
            return durationMillis;
        } else {
            return checkpoint > 0 ? TimeUnit.SECONDS.toMillis(checkpoint) : 0L;
        }
    }

    /**
     * Decided only by the stored duration; the broadcast argument is not read.
     */
    private boolean hasDuration(Broadcast tweet) {
        return durationMillis > 0;
    }

    /**
     * True when this item has a positive duration that the playback position cache holds no entry
     * for under this video URL and duration.
     */
    private boolean needsRefresh() {
        return hasDuration(tweet)
                && !AppObjectGraph.get().getPlaybackPositionCache().contains(tweet.getVideoUrl(), durationMillis);
    }

    public long getDuration() {
        return durationMillis;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Returns true if the Tweet is available for playback.
     *
     * @param tweet the Tweet to check
     */
    protected boolean isAvailable(Broadcast tweet) {
        // Availability is the inverse of the restricted flag; createDataSource passes the result
        // on.
        return !tweet.isRestricted();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: tweet, source id, duration, auto-play as 1 or
     * 0, then media URL.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IntentExtras.writeSerializable(dest, tweet, BroadcastSerializers.BROADCAST);
        dest.writeString(sourceId);
        dest.writeLong(durationMillis);
        dest.writeLong(autoPlay ? 1 : 0);
        dest.writeString(mediaUrl);
    }

    @Override
    public int hashCode() {
        // Leaves out autoPlay, as equals does, so two items differing only in that flag are equal
        // and hash alike.
        return ObjectUtils.hashOf(tweet, sourceId, durationMillis, mediaUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a plain AutoPlayMediaItem
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AutoPlayMediaItem that = (AutoPlayMediaItem) o;
        return durationMillis == that.durationMillis && ObjectUtils.areEqual(tweet, that.tweet)
                && ObjectUtils.areEqual(sourceId, that.sourceId)
                && ObjectUtils.areEqual(mediaUrl, that.mediaUrl);

    }

    @Override
    public VideoInfo getVideoInfo() {
        // When needsRefresh is true the wrapped broadcast is used as is; otherwise the cached copy
        // is preferred when present.
        Broadcast resolvedTweet = needsRefresh() ? this.tweet : resolveTweet(this);

        // An empty country yields no video info.
        if (StringUtils2.isEmpty(resolvedTweet.getCountry())) {
            return null;
        }
        return new BasicVideoInfo(resolvedTweet.getCountry(), resolvedTweet.getBitrate(),
                resolvedTweet.getFollowerCount());
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.BROADCAST;
    }

}
