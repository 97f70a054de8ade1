/*
 * Turns a timeline's raw items and a set of id-keyed lookup maps into resolved MediaItem entries
 * and an optional pinned TweetEvent. The constructor first attaches users to referenced tweets,
 * then resolves the pinned entry, then rebuilds each item by swapping its broadcast, audio space,
 * reference and quoted reference for the lookup's versions. An item is kept only when
 * shouldInclude accepts it and isEligibleEntry rejects it, and both checks read the merged maps.
 * Results are computed once in the constructor and served by getters, while the metadata getters
 * pass values straight through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TimelineEntryResolver {
    private final TimelineEntryResolver.TimelineMetadata metadata;

    private final TimelineEntryResolver.EntityLookup lookup;

    private final List<MediaItem> entries;

    private final TweetEvent pinned;

    public TimelineEntryResolver(TimelineEntryResolver.TimelineMetadata metadata, TimelineEntryResolver.EntityLookup lookup) {
        this.metadata = metadata;
        // Order matters: buildPinnedEntry and buildEntries read this.metadata and this.lookup, so
        // both must be assigned first, and the merged lookup must be in place before entries are
        // resolved.
        this.lookup = mergeLookupMaps(lookup);
        this.pinned = buildPinnedEntry();
        this.entries = buildEntries();
    }

    private List<MediaItem> buildEntries() {
        ActionList processed = ActionList.create();
        // Each item is rebuilt from a builder seeded with it, and a looked-up value replaces the
        // original even when the lookup returns null, so a reference id missing from referenceMap
        // leaves the entry with a null reference.
        for (MediaItem el : this.metadata.items) {
            MediaItem.Builder builder = ((MediaItem.Builder) null).from(el);
            if (el.broadcast != null) {
                // The broadcast is looked up in userMap by its video URL.
                builder.setBroadcast(this.lookup.getUser(el.broadcast.getVideoUrl()));
            }
            if (el.audioSpace != null) {
                // The space must exist in tweetMap and have a non-null shareUrl, otherwise this
                // throws NullPointerException. The shareUrl is then the key for the host in
                // userResultMap, and the space is used unchanged when no host is found.
                AudioSpace spaceTwitterUser = this.lookup.getTweet(el.audioSpace.spaceId);
                TwitterUser host = this.lookup.getUserResult(Objects.requireNonNull(spaceTwitterUser.shareUrl));
                if (host != null) {
                    spaceTwitterUser = ((AudioSpace.Builder) null).fromSpace(spaceTwitterUser).setHost(host).createInstance();
                }
                builder.setAudioSpace(spaceTwitterUser);
            }
            if (el.reference != null) {
                builder.setReference(this.lookup.getReference(el.reference.referenceId));
            }
            if (el.quotedReference != null) {
                builder.setQuotedReference(this.lookup.getReference(el.quotedReference.referenceId));
            }
            MediaItem outputItem = builder.build();
            // Example: a type -1 item is dropped by shouldInclude, and a type 1 item whose stream
            // URL maps to a user passing either friendship flag check is dropped because
            // isEligibleEntry returns true.
            if (this.shouldInclude(outputItem) && !this.isEligibleEntry(outputItem)) {
                processed.add(outputItem);
            }
        }
        return (List<MediaItem>) processed.build();
    }

    private TweetEvent buildPinnedEntry() {
        // The pinned entry is keyed by the timeline id; when it has a tweet, its user is replaced
        // by the userResultMap entry for the tweet's string id, which is null when that id is
        // absent.
        TweetEvent pinned = this.lookup.getPinned(this.metadata.timelineId);
        if (pinned == null) {
            return null;
        }
        return pinned.tweet != null ? ((TweetEvent.Builder) null).from(pinned).setUser(this.lookup.getUserResult(pinned.tweet.getResult().getStringId())).build() : pinned;
    }

    private boolean isEligibleEntry(MediaItem item) {
        // Types 0 and 2 check the reference, type 1 the broadcast, type 3 the topic and type 5 the
        // audio space; type 4 and any other value return false.
        switch(item.type) {
            default:
                return false;
            case 0:
            case 2:
                return this.isReferenceEligible(item.reference);
            case 1:
                return this.isUserEligible(item.broadcast);
            case 3:
                return this.isTopicEligible(item.topic);
            case 5:
                return this.isTweetEligible(item.audioSpace);
        }
    }

    private boolean isTweetEligible(AudioSpace space) {
        // Keys userResultMap by the space's shareUrl, the same key buildEntries uses to find the
        // host.
        return space == null || StringChecks.isEmpty(space.shareUrl) ? false : hasSafetyLabel(this.lookup.getUserResult(Preconditions2.orEmptyString(space.shareUrl)));
    }

    private boolean isTopicEligible(TimelineTopic topic) {
        // The topic and reference checks go through the timeline tweet's user, so they see the
        // users attached in mergeLookupMaps.
        return topic == null ? false : hasSafetyLabel(this.findUserResult(topic.topicId));
    }

    private boolean isUserEligible(Broadcast broadcast) {
        // Keys userResultMap by the stream URL, whereas buildEntries finds the broadcast itself in
        // userMap by its video URL.
        return broadcast == null || StringChecks.isEmpty(broadcast.getStreamUrl()) ? false : hasSafetyLabel(this.lookup.getUserResult(Preconditions2.orEmptyString(broadcast.getStreamUrl())));
    }

    private boolean isReferenceEligible(TweetReference ref) {
        return ref != null && !StringChecks.isEmpty(ref.tweetId) ? hasSafetyLabel(this.findUserResult(ref.tweetId)) : false;
    }

    private TwitterUser findUserResult(String id) {
        ApiTweet tweet = this.lookup.getTimelineTweet(id);
        return tweet != null ? tweet.user : null;
    }

    private static boolean hasSafetyLabel(TwitterUser user) {
        // True when the user's friendship field passes either FlagUtils2 check; a null user gives
        // false.
        return user != null && (FlagUtils2.isFlag4(user.friendship) || FlagUtils2.isFlag8000(user.friendship));
    }

    private boolean shouldInclude(MediaItem entry) {
        // A topic entry needs its timeline tweet and a status with at least one bit of the 0xc600
        // mask set: flags 0x0400 pass, flags 0x0100 fail, and a missing tweet fails. Any other
        // entry, including a type 3 entry with no topic, is kept unless its type is -1.
        if (entry.type == 3 && entry.topic != null) {
            ApiTweet tweet = this.lookup.getTimelineTweet(entry.topic.topicId);
            return tweet == null ? false : (tweet.getStatus().flags & 0xc600) != 0;
        } else {
            return entry.type != -1;
        }
    }

    public List<MediaItem> getEntries() {
        return this.entries;
    }

    public TweetEvent getPinnedEntry() {
        return this.pinned;
    }

    public int getTotalCount() {
        return this.metadata.totalCount;
    }

    public LiveSportsScore getSource() {
        return this.metadata.source;
    }

    public String getTimelineName() {
        return this.metadata.timelineName;
    }

    public Map<String, ApiTweet> getTimelineTweets() {
        // Returns the merged map, so referenced tweets carry the users attached in
        // mergeLookupMaps.
        return this.lookup.timelineTweetMap;
    }

    public List<TwitterUser> getUserResults() {
        // Returns a new list on each call, copied from the map's values.
        return new ArrayList<>(this.lookup.userResultMap.values());
    }

    // Attaches the looked-up user to every tweet that a reference points at.
    private static TimelineEntryResolver.EntityLookup mergeLookupMaps(TimelineEntryResolver.EntityLookup lookup) {
        // Starts from every timeline tweet. Then, for each reference whose tweetId is present, it
        // swaps in the userResultMap user keyed by the tweet user's id string and puts the result
        // back under the same id. Tweets that no reference points at keep their original user.
        MapBuilder biMap = MapBuilder.create();
        biMap.putAll(lookup.timelineTweetMap);
        for (Map.Entry<String, TweetReference> entry : lookup.referenceMap.entrySet()) {
            String id = ((TweetReference) entry.getValue()).tweetId;
            if (lookup.timelineTweetMap.containsKey(id)) {
                ApiTweet tweet = (ApiTweet) lookup.timelineTweetMap.get(id);
                if (lookup.userResultMap.containsKey(Preconditions2.checkNotNull(tweet).user.getIdString())) {
                    tweet = new ApiTweet.Builder(tweet).setUser((TwitterUser) lookup.userResultMap.get(tweet.user.getIdString())).build();
                }
                biMap.put(id, tweet);
            }
        }
        // Only timelineTweetMap is replaced; the other five maps are passed through.
        return new TimelineEntryResolver.EntityLookup(lookup.userMap, lookup.tweetMap, lookup.pinnedMap, lookup.referenceMap, (Map<String, ApiTweet>) biMap.build(), lookup.userResultMap);
    }

    /**
     * Holds the id-keyed maps the resolver reads, and each getter is a single get on one map,
     * which yields null for a missing key.
     */
    public static final class EntityLookup {
        public final Map<String, Broadcast> userMap;

        public final Map<String, AudioSpace> tweetMap;

        public final Map<String, TweetEvent> pinnedMap;

        public final Map<String, TweetReference> referenceMap;

        public final Map<String, ApiTweet> timelineTweetMap;

        public final Map<String, TwitterUser> userResultMap;

        public EntityLookup(Map<String, Broadcast> userMap, Map<String, AudioSpace> tweetMap, Map<String, TweetEvent> pinnedMap, Map<String, TweetReference> referenceMap, Map<String, ApiTweet> timelineTweetMap, Map<String, TwitterUser> userResultMap) {
            this.userMap = Preconditions2.orEmptyMap(userMap);
            this.tweetMap = Preconditions2.orEmptyMap(tweetMap);
            this.pinnedMap = Preconditions2.orEmptyMap(pinnedMap);
            this.referenceMap = Preconditions2.orEmptyMap(referenceMap);
            this.timelineTweetMap = Preconditions2.orEmptyMap(timelineTweetMap);
            this.userResultMap = Preconditions2.orEmptyMap(userResultMap);
        }

        public AudioSpace getTweet(String id) {
            return (AudioSpace) this.tweetMap.get(id);
        }

        public Broadcast getUser(String id) {
            return (Broadcast) this.userMap.get(id);
        }

        public TweetEvent getPinned(String id) {
            return (TweetEvent) this.pinnedMap.get(id);
        }

        public TweetReference getReference(String id) {
            return (TweetReference) this.referenceMap.get(id);
        }

        public ApiTweet getTimelineTweet(String id) {
            return (ApiTweet) this.timelineTweetMap.get(id);
        }

        public TwitterUser getUserResult(String id) {
            return (TwitterUser) this.userResultMap.get(id);
        }
    }

    /**
     * Carries the timeline id used to find the pinned entry, the items that buildEntries resolves
     * in list order, and values the resolver's getters return unchanged.
     */
    public static final class TimelineMetadata {
        public final String timelineId;

        public final String timelineName;

        public final LiveSportsScore source;

        public final int totalCount;

        public final List<MediaItem> items;

        public TimelineMetadata(String timelineId, String timelineName, int totalCount, LiveSportsScore source, List<MediaItem> items) {
            this.timelineId = timelineId;
            this.timelineName = timelineName;
            this.source = source;
            this.totalCount = totalCount;
            this.items = items;
        }
    }
}
