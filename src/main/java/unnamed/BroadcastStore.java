/*
 * Keeps broadcasts and their stats in memory by string key, and merges each incoming broadcast
 * with the one stored under its video URL before storing it. saveAll drives the merge:
 * preserveState decides the cached flag, the static copy helpers move fields between the stored
 * and the incoming object, mergeAndPut fills missing fields, and putBroadcast may refuse a result
 * that lowers the max viewer count. Stats live in a separate map that only the stats methods and
 * clear touch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.periscope.android.event.CacheEvent;

/**
 * In memory Broadcast Store
 */
public class BroadcastStore implements KeyValueStore2 {
    final Map<String, Broadcast> broadcasts;
    private final Map<String, BroadcastStats> statsByKey = new HashMap();
    protected final EventBus eventReporter;

    public BroadcastStore(EventBus eventReporter, Map<String, Broadcast> broadcasts) {
        this.eventReporter = eventReporter;
        this.broadcasts = broadcasts;
    }

    // Returns true when the two lists do not hold the same participants.
    static boolean sameParticipants(List<HydraGuest> participants1,
                                           List<HydraGuest> participants2) {
        if (participants1.size() != participants2.size()) {
            return true;
        } else {
            // Only user ids are compared and order is ignored. With duplicates, [a, b] checked
            // against [a, a] counts as the same.
            Set<String> participantsUserIds = new HashSet();

            for (HydraGuest bcGuest : participants1) {
                participantsUserIds.add(bcGuest.getUserId());
            }

            for (HydraGuest bcGuest : participants2) {
                if (!participantsUserIds.contains(bcGuest.getUserId())) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Here to is the stored broadcast and from is the incoming one. The dirty flag always comes
     * from the stored copy, while description, username, location and duration are taken from it
     * only when the incoming value is empty or zero.
     */
    static void copyPreservedFields(Broadcast to, Broadcast from) {
        from.setDirty(to.isDirty());
        if (StringUtils2.isNotEmpty(to.getDescription()) && StringUtils2.isEmpty(from.getDescription())) {
            from.setDescription(to.getDescription());
        }

        if (StringUtils2.isNotEmpty(to.getUsername()) && StringUtils2.isEmpty(from.getUsername())) {
            from.setUsername(to.getUsername());
        }

        if (StringUtils2.isNotEmpty(to.getLocation()) && StringUtils2.isEmpty(from.getLocation())) {
            from.setLocation(to.getLocation());
        }

        if (to.getDurationMs() != 0L && from.getDurationMs() == 0L) {
            from.setDurationMs(to.getDurationMs());
        }

    }

    /**
     * The incoming broadcast gains the subscribed flag when the stored one has it. When the viewer
     * lists differ, the stored broadcast is given the incoming list.
     */
    static void copyParticipants(Broadcast to, Broadcast from) {
        List<HydraGuest> toGuests = to.getViewers();
        List<HydraGuest> fromGuests = from.getViewers();

        if (to.isSubscribed()) {
            from.setSubscribed(true);
        }

        if (sameParticipants(toGuests, fromGuests)) {
            to.setViewers(fromGuests);
        }

    }

    static void copyStatsMaps(Broadcast to, Broadcast from) {
        ArrayList<String> toTags = to.getTags();
        ArrayList<String> toCategories = to.getCategories();
        Map<String, Long> toUserLeaveTimes = to.getUserLeaveTimes();
        Map<String, Long> toUserLastSeenTimes = to.getUserLastSeen();
        Map<String, String> toUserAvatars = to.getUserAvatars();
        Map<String, String> toUserNames = to.getUserNames();
        ArrayList<String> fromTags = from.getTags();
        ArrayList<String> fromCategories = from.getCategories();
        Map<String, Long> fromUserLeaveTimes = from.getUserLeaveTimes();
        Map<String, Long> fromUserLastSeen = from.getUserLastSeen();
        Map<String, String> fromUserAvatars = from.getUserAvatars();
        Map<String, String> fromUserNames = from.getUserNames();

        // Each collection is taken from the stored broadcast when the incoming one is null or
        // smaller. For example, stored tags of size 3 replace incoming tags of size 2, while equal
        // sizes keep the incoming list.
        if (toTags != null && (fromTags == null || fromTags.size() < toTags.size())) {
            from.setTags(toTags);
        }

        if (toCategories != null && (fromCategories == null || fromCategories.size() < toCategories.size())) {
            from.setCategories(toCategories);
        }

        if (toUserLeaveTimes != null && (fromUserLeaveTimes == null || fromUserLeaveTimes.size() < toUserLeaveTimes.size())) {
            from.setUserLeaveTimes(toUserLeaveTimes);
        }

        if (toUserAvatars != null && (fromUserAvatars == null || fromUserAvatars.keySet().size() < toUserAvatars.keySet().size())) {
            from.setUserAvatars(toUserAvatars);
        }

        if (toUserNames != null && (fromUserNames == null || fromUserNames.keySet().size() < toUserNames.keySet().size())) {
            from.setUserNames(toUserNames);
        }

        if (toUserLastSeenTimes != null && (fromUserLastSeen == null || fromUserLastSeen.keySet().size() < toUserLastSeenTimes.keySet().size())) {
            from.setUserLastSeen(toUserLastSeenTimes);
        }

    }

    /**
     * A stored entry is replaced only when the new max viewer count is at least the old one, with
     * a missing count defaulting to 0. With 50 stored and 40 incoming, the new broadcast is
     * dropped. An empty slot always accepts.
     */
    private boolean shouldReplace(String key, Broadcast broadcast) {
        Broadcast existingBroadcast = this.getBroadcast(key);

        if (existingBroadcast != null) {
            int existingMaxViewers = Preconditions2.defaultIfNull(existingBroadcast.getMaxViewers(), 0);

            int newMaxViewers = Preconditions2.defaultIfNull(broadcast.getMaxViewers(), 0);

            return existingMaxViewers <= newMaxViewers;
        } else {
            return true;
        }
    }

    @Override
    public String getValue(String key) {
        return StoreHelpers.getValue(this, key);
    }

    @Override
    public void removeKeys(Collection<String> keys) {
        // Keys are not removed from the map. Each present broadcast is marked ended, gets the
        // current time as its override and goes through preserveState; absent keys are skipped.
        for (String key : keys) {
            Broadcast broadcast = this.broadcasts.get(key);
            if (broadcast != null) {
                broadcast.setState(BroadcastState.ENDED);
                broadcast.setTimeOverride(System.currentTimeMillis());
                this.preserveState(broadcast);
            }
        }

    }

    @Override
    public void saveAll(List<Broadcast> items) {
        // One timestamp is taken per call, so every broadcast in the batch gets the same created
        // time.
        long now = System.currentTimeMillis();

        for (Broadcast broadcast : items) {
            // preserveState runs before the merge, so the cached flag is decided against the entry
            // stored under the video URL.
            this.preserveState(broadcast);
            broadcast.setCreatedAt(now);
            Broadcast existingBroadcast = this.getBroadcast(broadcast.getVideoUrl());
            if (existingBroadcast != null) {
                copyPreservedFields(existingBroadcast, broadcast);
                copyStatsMaps(existingBroadcast, broadcast);
                copyParticipants(existingBroadcast, broadcast);
            }

            // The merged broadcast can still be rejected by shouldReplace, but the update event
            // below is posted in any case, even for an empty list.
            this.mergeAndPut(broadcast);
        }

        this.eventReporter.post(CacheEvent.BroadcastsUpdated);
    }

    @Override
    public BroadcastStats getDraft(String key) {
        return this.statsByKey.get(key);
    }

    @Override
    public Broadcast getBroadcast(String key) {
        return this.broadcasts.get(key);
    }

    protected void preserveState(Broadcast to) {
        Broadcast from = this.broadcasts.get(to.getVideoUrl());
        // A broadcast that is no longer running stays flagged as cached when the stored entry was
        // running or cached.
        if (from != null && (from.isRunning() || from.isCached()) && !to.isRunning()) {
            to.setCached(true);
        }

    }

    @Override
    public void putBroadcast(String key, Broadcast broadcast) {
        if (this.shouldReplace(key, broadcast)) {
            this.broadcasts.put(key, broadcast);
        }

    }

    void mergeAndPut(Broadcast broadcast) {
        String key = broadcast.getVideoUrl();
        Broadcast oldValue = this.broadcasts.get(key);
        if (oldValue != null) {
            // Null fields on the incoming broadcast are filled from the stored one, while the
            // locked flag is always copied from it.
            if (broadcast.getLastUpdatedTime() == null) {
                broadcast.setLastUpdatedTime(oldValue.getLastUpdatedTime());
            }

            if (broadcast.getScheduledStart() == null) {
                broadcast.setScheduledStart(oldValue.getScheduledStart());
            }

            if (broadcast.getChannelId() == null) {
                broadcast.setChannelId(oldValue.getChannelId());
            }

            if (broadcast.getPingTime() == null) {
                broadcast.setPingTime(oldValue.getPingTime());
            }

            broadcast.setLocked(oldValue.isLocked());
        }

        this.putBroadcast(key, broadcast);
    }

    @Override
    public void clear() {
        this.statsByKey.clear();
        this.broadcasts.clear();
    }

    @Override
    public void putLong(String key, long value) {
        // Stores the value in the second slot of a new stats record with every other slot 0,
        // replacing any stats held for the key.
        this.statsByKey.put(key, BroadcastStats.create(0L, value, 0L, 0L, 0L, 0L, 0L, 0L));
    }

    @Override
    public StoreItem getItem(String key) {
        return StoreHelpers.getItem(this, key);
    }

    @Override
    public void putItem(String key, BroadcastStats item) {
        this.statsByKey.put(key, item);
    }
}
