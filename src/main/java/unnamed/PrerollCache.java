/*
 * Caches preroll ads keyed by ad request key in three maps: promoted ads, organic ads grouped by
 * placement location, and a flat organic map used when the location feature switch is off. An
 * AdCache built through ContentViewFactory writes ads back through the store callback, which also
 * publishes each stored ad on the event stream. Lookups first try an ad already attached to the
 * entity's timeline, then the map chosen by the same promotion and switch rules, and log hit or
 * miss events when asked. Candidate keys collect into one pending set forwarded to the AdCache.
 */
package unnamed;

import android.content.Context;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PrerollCache implements PrerollCacheApi {
    /**
     * Tracks per-key request status (in progress, failed, no ad), which logPrerollEvent uses to
     * explain misses.
     */
    private final AdCache cacheState;
    private final Map<AdRequestKey, CachedAd> cachedAds;
    private final Map<PlacementLocation, Map<AdRequestKey, CachedAd>> organicAdsByLocation;
    private final Map<AdRequestKey, CachedAd> promotedAds;
    private final Context context;
    /**
     * Null until the first non-empty addCandidates call; later batches update this same object.
     */
    private DynamicAdRequestTweets pendingCandidates;
    /**
     * Emits one CacheEvent per store; observers see only events emitted after they subscribe.
     */
    private final PublishSubject<CacheEvent> events = PublishSubject.create();

    PrerollCache(Context context, Map<AdRequestKey, CachedAd> cached,
                 Map<AdRequestKey, CachedAd> promoted,
                 Map<PlacementLocation, Map<AdRequestKey, CachedAd>> organicMap,
                 ContentViewFactory viewFactory) {
        this.context = context;
        this.organicAdsByLocation = organicMap;
        this.promotedAds = promoted;
        this.cachedAds = cached;
        // The callbacks close over the same maps held in the fields, so ads stored by the AdCache
        // are visible to lookups and to evict.
        this.cacheState = viewFactory.create(context, createCacheCallbacks(this, cached, organicMap, promoted));
    }

    public PrerollCache(Context context, RequestDispatcher requestExecutor) {
        // The store callback writes without taking this instance's lock, so the maps themselves
        // must handle concurrent access.
        this(context, requestExecutor, new ConcurrentHashMap(), new ConcurrentHashMap(), new ConcurrentHashMap());
    }

    PrerollCache(Context context, RequestDispatcher requestExecutor,
                 Map<AdRequestKey, CachedAd> cached, Map<AdRequestKey, CachedAd> promoted,
                 Map<PlacementLocation, Map<AdRequestKey, CachedAd>> organic) {
        this(context, cached, promoted, organic, new ContentViewFactory(requestExecutor));
    }

    protected static AdCache.Callbacks createCacheCallbacks(
            PrerollCache cache, Map<AdRequestKey, CachedAd> cached,
            Map<PlacementLocation, Map<AdRequestKey, CachedAd>> organic,
            Map<AdRequestKey, CachedAd> promoted) {
        return new AdCache.Callbacks() {
            @Override
            public void store(PlacementLocation location, AdRequestKey key, CachedAd response) {
                // Promoted ads share one map; organic ads are kept per location when that switch is on
                Map<AdRequestKey, CachedAd> store;
                if (key.promotion != null) {
                    store = promoted;
                } else if (PrerollCache.isOrganicPrerollEnabled()) {
                    // Creates the location's map on the first store for that location, then reads
                    // it back.
                    store = organic.get(location);
                    if (store == null) {
                        organic.put(location, new ConcurrentHashMap<>());
                        store = organic.get(location);
                        Objects.requireNonNull(store);
                    }
                } else {
                    store = cached;
                }
                store.put(key, response);
                // Every store emits an event, including one that overwrites an existing key.
                PrerollCache.getEvents(cache).onNext(new CacheEvent(location, key, response));
            }

            @Override
            public boolean contains(AdRequestKey key, PlacementLocation location) {
                // Checks promoted by key membership rather than by key.promotion, so a key stored
                // as promoted is found whatever the switch says.
                if (promoted.containsKey(key)) {
                    return true;
                }
                if (PrerollCache.isOrganicPrerollEnabled()) {
                    Map<AdRequestKey, CachedAd> cached = organic.get(location);
                    return cached != null && cached.containsKey(key);
                }
                return cached.containsKey(key);
            }
        };
    }

    /**
     * Reads the feature switch on each call, so the map chosen always follows the switch's current
     * value.
     */
    static boolean isOrganicPrerollEnabled() {
        return isPrerollLocationEnabled();
    }

    static PublishSubject<CacheEvent> getEvents(PrerollCache prerollCache) {
        return prerollCache.events;
    }

    /**
     * Returns null when the video item has no playlist model.
     */
    private static String getEngagementId(ParcelableItem3 videoTweet) {
        PlaylistModel playlistModel = MediaPlaylistMapper.toPlaylistModel(videoTweet);
        if (playlistModel != null) {
            return playlistModel.getKey();
        }
        return null;
    }

    /**
     * Lookup order: an ineligible timeline returns null, and an ad already on the timeline is
     * returned next. Otherwise a valid key picks the promoted, per-location or flat map the same
     * way store does, and an invalid key returns null.
     */
    private CachedAd getCachedAd(TopicsEntity entity, boolean isPlumbed, PlacementLocation location) {
        CachedAd cachedAd;
        TopicsRequest timeline = entity.getTimeline();
        if (!timeline.isEligible()) {
            return null;
        }
        CachedAd findCachedAd = TweetExtractor.findCachedAd(timeline);
        if (findCachedAd != null) {
            if (isPlumbed) {
                // This path logs a hit with the plumbed reason only when called from getAd.
                logPrerollEvent(true, timeline.getAdKey(), true, TweetExtractor.extractTweet(entity));
            }
            return findCachedAd;
        }
        AdRequestKey adKey = timeline.getAdKey();
        if (adKey.isValid()) {
            // The map read and its logging run under the instance lock, the same lock that
            // addCandidates and evict take.
            synchronized (this) {
                if (adKey.promotion != null) {
                    cachedAd = this.promotedAds.get(adKey);
                } else if (isPrerollLocationEnabled()) {
                    Map<AdRequestKey, CachedAd> map = this.organicAdsByLocation.get(location);
                    cachedAd = map != null ? map.get(adKey) : null;
                } else {
                    cachedAd = this.cachedAds.get(adKey);
                }
                // Cache hits and misses here are logged only for video content and only from
                // getAd.
                if (isVideoContent(entity) && isPlumbed) {
                    logPrerollEvent(cachedAd != null, adKey, false, TweetExtractor.extractTweet(entity));
                }
            }
            return cachedAd;
        }
        return null;
    }

    private static boolean isVideoContent(TopicsEntity entity) {
        // Only KfSource entities can count as video; every other entity type is treated as not
        // video.
        if (entity instanceof KfSource) {
            Tweet2 source = ((KfSource)entity).getSource();
            return (source != null) && VideoTweetChecker.isVideo(source);
        }
        return false;
    }

    private static boolean isPrerollLocationEnabled() {
        return FeatureSwitches.get().getBoolean("android_organic_preroll_display_location_enabled", false);
    }

    /**
     * The event name ends in promoted or organic plus _cache_hit or _cache_miss. For example, a
     * promoted key that is not found logs promoted_cache_miss with the AdCache's reason.
     */
    private void logPrerollEvent(boolean hit, AdRequestKey adKey, boolean isPlumbed, Tweet2 tweet) {
        ClientEventLog clientEventLog = new ClientEventLog();
        String suffix = hit ? "_cache_hit" : "_cache_miss";
        String type = adKey.promotion != null ? "promoted" : "organic";
        clientEventLog.setEventName(EventName.build("", "", "", "dynamic_video_ads", type + suffix));
        if (hit) {
            if (isPlumbed) {
                clientEventLog.setReason("plumbed_preroll");
            } else {
                clientEventLog.setReason("prefetched_preroll");
            }
        } else {
            // For a miss, the reason is the first match among in-progress, failed and no-ad status
            // for the key, and unknown otherwise.
            AdCache adCache = this.cacheState;
            if (adCache.isRequestInProgress(adKey)) {
                clientEventLog.setReason("request_in_progress");
            } else if (adCache.hasRequestFailed(adKey)) {
                clientEventLog.setReason("request_failed");
            } else if (adCache.hasNoAdReturned(adKey)) {
                clientEventLog.setReason("no_ad_returned");
            } else {
                clientEventLog.setReason("unknown");
            }
        }
        if (tweet != null) {
            clientEventLog.setScribeItem(ScribeItemFactory.create(this.context, tweet, null));
        }
        Analytics.log(clientEventLog);
    }

    @Override
    public void addCandidates(List<AdRequestKey> candidates, PlacementLocation location) {
        synchronized (this) {
            // An empty list neither creates nor updates the pending set, and does not notify the
            // AdCache.
            if (!candidates.isEmpty()) {
                DynamicAdRequestTweets dynamicAdRequestTweets = this.pendingCandidates;
                if (dynamicAdRequestTweets != null) {
                    dynamicAdRequestTweets.update(candidates, location);
                } else {
                    // Copied into a HashSet, so duplicate keys collapse.
                    this.pendingCandidates = new DynamicAdRequestTweets(new HashSet<>(candidates), location);
                }
                // The AdCache receives the same pending object each time, after it has been
                // updated.
                this.cacheState.updateCandidates(this.pendingCandidates);
            }
        }
    }

    @Override
    public void evict(TopicsEntity entity) {
        synchronized (this) {
            // Removes the key from every map, including all location maps, so eviction works
            // whichever map the ad was stored in.
            AdRequestKey adKey = entity.getTimeline().getAdKey();
            this.cachedAds.remove(adKey);
            this.promotedAds.remove(adKey);
            for (Map<AdRequestKey, CachedAd> locationAds : this.organicAdsByLocation.values()) {
                locationAds.remove(adKey);
            }
        }
    }

    @Override
    public List<AdRequestKey> getCandidates() {
        List<AdRequestKey> keyList;
        synchronized (this) {
            keyList = this.cacheState.getKeys();
        }
        return keyList;
    }

    @Override
    public void refreshPending(TopicsEntity entity, ParcelableItem2 tweet, ParcelableItem3 videoTweet) {
        // Refresh runs only when the timeline is eligible and the video item's first element is
        // this exact tweet instance. The video's engagement id must also match the tweet owner's
        // id.
        if (!entity.getTimeline().isEligible() || videoTweet.getFirst() != tweet || !matchesAdRequest(tweet, videoTweet)) {
            return;
        }
        synchronized (this) {
            DynamicAdRequestTweets dynamicAdRequestTweets = this.pendingCandidates;
            // Does nothing until some candidates have been added.
            if (dynamicAdRequestTweets != null) {
                this.cacheState.refresh(dynamicAdRequestTweets, MediaPlaylistMapper.toPlaylistModel(videoTweet));
            }
        }
    }

    @Override
    public io.reactivex.Observable<CacheEvent> getEventStream() {
        return this.events;
    }

    @Override
    public CachedAd getAd(TopicsEntity entity, PlacementLocation location) {
        // Passing true enables hit and miss logging for this lookup.
        return getCachedAd(entity, true, location);
    }

    @Override
    public boolean hasAd(TopicsEntity entity, PlacementLocation location) {
        // Does no logging and returns true only for a promoted ad, so a cached organic ad gives
        // false.
        CachedAd cachedAd = getCachedAd(entity, false, location);
        return cachedAd != null && cachedAd.promotion != null;
    }

    public boolean matchesAdRequest(ParcelableItem2 itemToStore, ParcelableItem3 videoTweet) {
        // Compares the video's playlist key with the id of the tweet's owner.
        return StringUtilsKt.equal(getEngagementId(videoTweet), itemToStore.getOwner().getId());
    }
}
