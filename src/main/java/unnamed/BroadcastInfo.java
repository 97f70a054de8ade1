/*
 * Holds a read-only snapshot of a live broadcast taken from card data. The constructor reads one
 * of two key sets, depending on whether the tweet's card is a unified card, and fills every field
 * once. Later methods derive values from those fields: getStartTimeMillis picks a start offset,
 * getAspectRatio picks a display ratio, toBroadcast builds a Broadcast model, and
 * toPreLiveSlateRequest wraps that model together with the pre-live slate image. equals and
 * hashCode both leave out inviteesTwitter, replayStartTime and eligible, so two instances that
 * differ only in those fields are treated as equal.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class BroadcastInfo
{
    private final String broadcastId;
    private final String mediaKey;
    private final String title;
    private final ImageInfo2 thumbnail;
    private final ImageInfo2 preLiveSlate;
    private final ImageInfo2 postLiveSlate;
    private final long scheduledStartTime;
    private final String broadcasterTwitterId;
    private final String broadcasterUsername;
    private final String broadcasterDisplayName;
    private final String inviteesTwitter;
    private final int width;
    private final int height;
    private final String source;
    private final boolean is360;
    private final long timecode;
    private final int orientation;
    private final BroadcastContext context;
    private final boolean requiresGeoblocking;
    private final TweetHolder tweet;
    private final boolean eligible;
    private final boolean highLatency;
    private final int replayStartTime;
    private final String state;
    
    /**
     * Unified cards are read with keys such as id, status and is_360, and they get no geoblocking
     * flag, scheduled start or slates. Other cards are read with broadcast_-prefixed keys. In both
     * paths a missing number or flag falls back to 0 or false, while a missing string stays as
     * whatever ValueParser returns.
     */
    public BroadcastInfo(final CardData data, final TweetHolder tweet, final BroadcastContext context) {
        // All three null checks must pass before isUnifiedCard is asked, so a null tweet or null
        // card info falls through to the legacy key set.
        if (tweet != null && tweet.getCardInfo() != null && tweet.getCardInfo().isUnifiedCard()) {
            // Only the unified path passes the id through checkNotNull; the legacy path keeps
            // whatever broadcast_id yields.
            this.broadcastId = Preconditions2.checkNotNull(ValueParser.parseValue("id", data));
            this.mediaKey = ValueParser.parseValue("broadcast_media_key", data);
            this.title = ValueParser.parseValue("status", data);
            // Width and height are read before the thumbnail because the thumbnail's size is built
            // from them.
            this.width = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_width", data), 0);
            this.height = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_height", data), 0);
            // For a 1280x720 broadcast the thumbnail gets Size3.of(1280, 720); when both sizes are
            // missing it gets Size3.of(0, 0).
            this.thumbnail = new ImageInfo2(ValueParser.parseValue("full_size_thumbnail_url", data), Size3.of(this.width, this.height), null);
            this.broadcasterTwitterId = ValueParser.parseValue("broadcaster_twitter_id", data);
            this.broadcasterUsername = ValueParser.parseValue("broadcaster_username", data);
            this.broadcasterDisplayName = ValueParser.parseValue("broadcaster_display_name", data);
            this.inviteesTwitter = ValueParser.parseValue("broadcast_invitees_twitter", data);
            this.source = ValueParser.parseValue("broadcast_source", data);
            this.is360 = BooleanReader.getBoolean("is_360", data, false);
            // The int value is widened to the long timecode field.
            this.timecode = Preconditions2.defaultIfNull(IntReader.getIntOrNull("timecode", data), 0);
            this.orientation = Preconditions2.defaultIfNull(IntReader.getIntOrNull("initial_camera_orientation", data), 0);
            this.requiresGeoblocking = false;
            this.highLatency = BooleanReader.getBoolean("is_high_latency", data, false);
            this.replayStartTime = Preconditions2.defaultIfNull(IntReader.getIntOrNull("replay_edited_start_time", data), 0);
            this.scheduledStartTime = 0L;
            this.preLiveSlate = null;
            this.postLiveSlate = null;
        }
        else {
            this.broadcastId = ValueParser.parseValue("broadcast_id", data);
            this.mediaKey = ValueParser.parseValue("broadcast_media_key", data);
            this.title = ValueParser.parseValue("broadcast_title", data);
            this.thumbnail = ImageInfo2.loadImage("broadcast_thumbnail", data);
            this.broadcasterTwitterId = ValueParser.parseValue("broadcaster_twitter_id", data);
            this.broadcasterUsername = ValueParser.parseValue("broadcaster_username", data);
            this.broadcasterDisplayName = ValueParser.parseValue("broadcaster_display_name", data);
            this.inviteesTwitter = ValueParser.parseValue("broadcast_invitees_twitter", data);
            this.width = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_width", data), 0);
            this.height = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_height", data), 0);
            this.source = ValueParser.parseValue("broadcast_source", data);
            this.is360 = Preconditions2.defaultIfNull(BooleanReader.getBooleanOrNull("broadcast_is_360", data), false);
            // Here the timecode arrives as a string and goes through Timecodes.parse; a null
            // result becomes 0L.
            this.timecode = Preconditions2.defaultIfNull(Timecodes.parse(ValueParser.parseValue("broadcast_timecode", data)), 0L);
            this.requiresGeoblocking = Preconditions2.defaultIfNull(BooleanReader.getBooleanOrNull("broadcast_requires_fine_grain_geoblocking", data), false);
            this.orientation = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_orientation", data), 0);
            this.highLatency = Preconditions2.defaultIfNull(BooleanReader.getBooleanOrNull("broadcast_is_high_latency", data), false);
            this.replayStartTime = Preconditions2.defaultIfNull(IntReader.getIntOrNull("broadcast_replay_edited_start_time", data), 0);
            this.scheduledStartTime = Preconditions2.defaultIfNull(ConfigLongReader.getLongOrNull("broadcast_scheduled_start_time", data), 0L);
            this.preLiveSlate = ImageInfo2.loadImage("broadcast_pre_live_slate", data);
            this.postLiveSlate = ImageInfo2.loadImage("broadcast_post_live_slate", data);
        }
        // State, eligibility, context and tweet are set the same way whichever key set was used
        // above.
        this.state = ValueParser.parseValue("broadcast_state", data);
        // Eligibility depends only on the tweet's media card, not on the card data.
        this.eligible = CardUtils.hasMediaCard(tweet);
        this.context = context;
        this.tweet = tweet;
    }
    
    private boolean isProducerSource() {
        // The string literal is the receiver of equals, so a null source simply gives false.
        return "producer".equals(this.source) || "livecms".equals(this.source);
    }
    
    /**
     * Returns 16:9 (1.7777778) only for a landscape broadcast whose source is producer or livecms.
     * A 1280x720 producer stream gets 1.7777778, while a 720x1280 producer stream or a 1280x720
     * stream from another source gets 1.0.
     */
    public float getAspectRatio() {
        return (this.isProducerSource() && this.isLandscape()) ? 1.7777778f : 1.0f;
    }
    
    public Broadcast toBroadcast() {
        // A null thumbnail yields a null URL, and a null display name is turned into an empty
        // string before it reaches the builder.
        final Broadcast build = Broadcast.defaultBuilder().setBroadcastId(this.broadcastId).setUsername(this.mediaKey).setLanguage(this.title).setPlaybackUrl((this.thumbnail != null) ? this.thumbnail.url : null).setCountry(this.broadcasterTwitterId).setImageUrl(this.broadcasterUsername).setStreamUrl(Preconditions2.orEmptyString(this.broadcasterDisplayName)).setVideoWidth(this.width).setHeight(this.height).setAllowComments(this.is360).setViewerCount(this.orientation).setKind(BroadcastKind.fromSource(this.source)).setReplayUrl("").setPinned(this.requiresGeoblocking).setPublic(this.highLatency).setPingTimeMs(this.scheduledStartTime).build();
        // The state is applied after build and only when broadcast_state was present, so otherwise
        // the builder's default state stays.
        if (this.state != null) {
            build.setState(BroadcastState.fromApiName(this.state));
        }
        return build;
    }
    
    public String getBroadcastId() {
        return this.broadcastId;
    }
    
    public BroadcastContext getContext() {
        return this.context;
    }
    
    public String getTweetId() {
        // Returns an empty string when there is no tweet or the tweet has no id.
        return (this.tweet != null && this.tweet.getTweetId() != null) ? this.tweet.getTweetId() : "";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final BroadcastInfo broadcastInfo = (BroadcastInfo)o;
        return this.width == broadcastInfo.width && this.height == broadcastInfo.height && this.is360 == broadcastInfo.is360 && this.orientation == broadcastInfo.orientation && this.timecode == broadcastInfo.timecode && this.requiresGeoblocking == broadcastInfo.requiresGeoblocking && ObjectUtils.equals(this.broadcastId, broadcastInfo.broadcastId) && ObjectUtils.equals(this.mediaKey, broadcastInfo.mediaKey) && ObjectUtils.equals(this.title, broadcastInfo.title) && ObjectUtils.equals(this.thumbnail, broadcastInfo.thumbnail) && ObjectUtils.equals(this.broadcasterTwitterId, broadcastInfo.broadcasterTwitterId) && ObjectUtils.equals(this.broadcasterUsername, broadcastInfo.broadcasterUsername) && ObjectUtils.equals(this.broadcasterDisplayName, broadcastInfo.broadcasterDisplayName) && ObjectUtils.equals(this.source, broadcastInfo.source) && ObjectUtils.equals(this.context, broadcastInfo.context) && ObjectUtils.equals(this.tweet, broadcastInfo.tweet) && this.highLatency == broadcastInfo.highLatency && ObjectUtils.equals(this.preLiveSlate, broadcastInfo.preLiveSlate) && ObjectUtils.equals(this.postLiveSlate, broadcastInfo.postLiveSlate) && ObjectUtils.equals(this.state, broadcastInfo.state) && this.scheduledStartTime == broadcastInfo.scheduledStartTime;
    }
    
    public SlateRequest toPreLiveSlateRequest() {
        // The slate key uses "empty" when broadcastId is null, so id abc gives pre_live_slate_abc
        // and a null id gives pre_live_slate_empty. The broadcast data is toBroadcast() passed
        // through the converter taken from the app graph.
        return new SlateRequest.Builder("pre_live_slate_" + ((this.broadcastId == null) ? "empty" : this.broadcastId)).setImages(ActionList.listOf(this.preLiveSlate)).setBroadcastData(AppGraph.get().getBroadcastConverter().convert(this.toBroadcast())).build();
    }
    
    public long getStartTimeMillis() {
        // Converts seconds to milliseconds. A nonzero timecode always wins, and replayStartTime is
        // used only when timecode is 0. For example, timecode 0 with replay 30 gives 30000, and
        // timecode 12 with replay 30 gives 12000.
        return (this.timecode != 0L || this.replayStartTime == 0) ? TimeUnit.SECONDS.toMillis(this.timecode) : TimeUnit.SECONDS.toMillis(this.replayStartTime);
    }
    
    public Tweet2 getTweet() {
        // Returns null when no tweet was given.
        return (this.tweet == null) ? null : TweetHolder.toTweet(this.tweet);
    }
    
    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.broadcastId, this.mediaKey, this.title, this.thumbnail, this.broadcasterTwitterId, this.broadcasterUsername, this.broadcasterDisplayName, this.width, this.height, this.source, this.is360, this.orientation, this.timecode, this.context, this.requiresGeoblocking, this.tweet, this.highLatency, this.preLiveSlate, this.postLiveSlate, this.scheduledStartTime, this.state);
    }
    
    public boolean isEligible() {
        return this.eligible;
    }
    
    public boolean isLandscape() {
        // A square broadcast, or 0x0 when sizes are missing, does not count as landscape.
        return this.width > this.height;
    }
}
