/*
 * Builds scribe items and playback queries for a broadcast that may be tied to a tweet. getRequest
 * and createQuery both resolve three values. The first is an event id, taken from the tweet's
 * promoted content when it has an event and otherwise from the EventIdCache entry for the video
 * URL. The second is a latency, reported only once elapsed playback reaches the threshold. The
 * third is a current-user flag, the negation of isRunning on the cached broadcast for the video
 * URL, with the session as the default. With no tweet or a special playable item, results are
 * keyed by the broadcast alone; otherwise they also carry tweet data.
 */
package unnamed;

public class EventRequestFactory implements ScribeRequestFactory {

    private final Broadcast session;
    private final long latencyThreshold;
    private final Tweet2 tweet;
    private final EventIdCache eventIds;
    private final KeyValueStore2 userCache;

    public EventRequestFactory(Broadcast session,
                               Tweet2 tweet,
                               long latencyThreshold,
                               EventIdCache eventIds,
                               KeyValueStore2 userCache) {
        this.session = session;
        this.tweet = tweet;
        this.latencyThreshold = latencyThreshold;
        this.eventIds = eventIds;
        this.userCache = userCache;
    }

    private static boolean isPromoted(CardData3 card) {
        return card.hasEvent() || card.hasLiveEvent();
    }


    /**
     * Both ids empty means the info links to no event, so buildItem gives null and getRequest
     * leaves remindMeEventInfo null, even when a tweet id was set.
     */
    private static boolean hasEmptyIds(RemindMeEventInfo info) {
        return StringUtils2.isEmpty(info.hostEventId) && StringUtils2.isEmpty(info.targetEventId);
    }

    private static RemindMeEventInfo buildItem(RemindMeEventInfo.Builder infoBuilder) {
        RemindMeEventInfo info = infoBuilder.build();
        return hasEmptyIds(info) ? null : info;
    }

    /**
     * Promoted-content event ids take priority. If there is no tweet, or its promoted content has
     * neither event kind, the cached TweetEvent for the video URL is used, and null comes back
     * when that is missing as well.
     */
    private String resolveEventId() {
        if (tweet != null && tweet.getPromotedContent() != null && isPromoted(tweet.getPromotedContent())) {
            return tweet.getPromotedContent().getString("event_id");
        }
        TweetEvent tweetEvent = eventIds.get(session.getVideoUrl());
        return tweetEvent != null ? tweetEvent.eventId : null;
    }

    /**
     * Returns the threshold itself, not the measured delay, once elapsed playback reaches it. With
     * a threshold of 5000, 7200 ms elapsed gives 5000 and 3000 ms gives -1. A threshold of zero or
     * less, or no playback item, also gives -1.
     */
    private long computeLatency(EventContext pinned) {
        if (latencyThreshold > 0) {
            ParcelableItem2 item = pinned.getPlaybackItem();
            if (item != null) {
                long delay = PlaybackTimes.elapsedMillis(item);
                if (delay >= latencyThreshold) {
                    return latencyThreshold;
                }
            }
        }
        return -1;
    }

    private boolean isCurrentUser() {
        return !Preconditions2.defaultIfNull((Broadcast) userCache.get(session.getVideoUrl()), session).isRunning();
    }

    private static boolean isSpecialItem(PlayableItem item) {
        return item instanceof SpecialPlayableItem && ((SpecialPlayableItem) item).isSpecial();
    }

    @Override
    public ScribeItem getRequest(EventContext pinned) {
        BroadcastScribeInfo.Builder builder = new BroadcastScribeInfo.Builder();
        builder.setCurrentUser(isCurrentUser());
        builder.setHasUrl(session.hasUrl());
        ScribeItem scribeItem;
        RemindMeEventInfo.Builder infoBuilder = new RemindMeEventInfo.Builder();
        // Broadcast-only path: the media details are built here, and the event id is stored as the
        // host event id.
        if (tweet == null || isSpecialItem(pinned.getPlayableItem())) {
            scribeItem = new ScribeItem();
            scribeItem.mediaUrl = session.getVideoUrl();
            scribeItem.mediaDetails = new MediaDetails(0, null, 0L, -1, true);
            builder.setBroadcastId(session.getVideoUrl());
            String eventId = resolveEventId();
            if (eventId != null) {
                infoBuilder.setHostEventId(eventId);
            }
        } else {
            // Tweet path: the event id is stored as the target event id, and the tweet's
            // getCreatedAtMillis value is used as the tweet id.
            scribeItem = ScribeItemFactory.fromTweet(pinned.getScribeContext(), tweet, session.getVideoUrl());
            builder.setTweetBroadcastId(session.getVideoUrl());
            infoBuilder.setTweetId(tweet.getCreatedAtMillis());
            String eventId = resolveEventId();
            if (eventId != null) {
                infoBuilder.setTargetEventId(eventId);
            }
        }
        long latency = computeLatency(pinned);
        // mediaDetails is checked because on the tweet path it comes from ScribeItemFactory. A
        // result of -1 is never written.
        if (latency > 0 && scribeItem.mediaDetails != null) {
            scribeItem.mediaDetails.latencyMillis = latency;
        }
        scribeItem.broadcastInfo = builder.build();
        scribeItem.remindMeEventInfo = buildItem(infoBuilder);
        return scribeItem;
    }

    @Override
    public String getItemId() {
        return tweet != null ? tweet.getSourceText() : null;
    }

    @Override
    public PlaybackQuery createQuery(EventContext pinned) {
        MediaKey mediaId = null;
        String compositeId = session.getCompositeId();
        // A missing composite id, or one that MediaKey.parse turns into null, selects
        // EmptyContentSource.
        if (compositeId != null) {
            mediaId = MediaKey.parse(compositeId);
        }
        ContentSource id = mediaId != null ? new MediaKeySource(mediaId) : EmptyContentSource.INSTANCE;
        PlaybackQuery.Builder queryBuilder = new PlaybackQuery.Builder(id).setBroadcast(new BroadcastReference(session.getVideoUrl(), isCurrentUser()));
        String eventId = resolveEventId();
        if (eventId != null) {
            queryBuilder.setEventId(eventId);
        }
        long latency = computeLatency(pinned);
        if (latency > 0) {
            queryBuilder.setLatency(latency);
        }
        // Matches getRequest: the tweet id is set only when there is a tweet and the playable item
        // is not special.
        if (tweet != null && !isSpecialItem(pinned.getPlayableItem())) {
            queryBuilder.setTweetId(tweet.getCreatedAtMillis());
        }
        return queryBuilder.build();
    }

    @Override
    public PromotedTweetInfo getMetadata() {
        return tweet != null ? tweet.socialContext : null;
    }
}
