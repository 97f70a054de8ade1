/*
 * Models a broadcast as an abstract base. Subclasses supply the server-side values through the
 * abstract getters and are assembled with BroadcastBuilder, starting from defaultBuilder's zero,
 * false and null settings. The base class itself keeps mutable client-side state such as flags,
 * per-user maps, tags and the viewer list. getHoursRemaining and getElapsedSinceStart rely on
 * getBestTimestamp, which picks the first nonzero of the time override, end time, last-modified
 * time and start time, so setting an override shifts those results. setViewers removes duplicate
 * guests by user id and then hands them to TopHydraGuestSelector, so getViewers returns that
 * selection rather than the raw input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class Broadcast {
    private boolean dirty;
    private boolean lockedLocally;
    private boolean subscribed;
    private long lastRefreshedAt;
    private boolean pinned;
    private boolean recordedLocally;
    private boolean cached;
    /**
     * Local value written only through setDurationMs; it is separate from the abstract
     * getTotalDurationMs.
     */
    private long durationMs;
    /**
     * Zero means no override. getBestTimestamp and getHoursRemaining test for exactly 0L, so any
     * other value, even a negative one, takes priority over the end, modified and start times.
     */
    private long timeOverride = 0L;
    private ArrayList<String> categories;
    private BroadcastState state;
    private String location;
    private Long scheduledStart;
    private Long lastUpdatedTime;
    private Long pingTime;
    private String username;
    private String description;
    private List<HydraGuest> viewers;
    private String channelId;
    /**
     * These four per-user maps start null, and each setter stores the caller's map itself, so
     * changes made through either reference are seen by both.
     */
    private Map<String, String> userAvatars;
    private Map<String, String> userNames;
    private Map<String, Long> userLeaveTimes;
    private Map<String, Long> userLastSeen;
    private ArrayList<String> tags;
    /**
     * Separate from the abstract getViewerCount; setLiveViewerCount writes only this local count.
     */
    private int liveViewerCount;

    /**
     * Until setState is called, the broadcast counts as ended, so isEnded returns true and
     * isRunning returns false. viewers starts as an empty list, so getViewers is non-null before
     * setViewers is used.
     */
    Broadcast() {
        this.state = BroadcastState.ENDED;
        this.viewers = new ArrayList<HydraGuest>();
    }

    /**
     * Seeds a BroadcastImpl builder with neutral values: zero times and coordinates, false flags
     * except verified, which starts true, null location, tags and status, and a 320 by 568 frame.
     * The setters from setChannelId onward, such as the id, title and URLs, are not called here,
     * so the caller supplies them before build().
     */
    public static BroadcastBuilder defaultBuilder() {
        return new BroadcastImpl.BroadcastImplBuilder()
            .setSource(StringTriple.EMPTY)
            .setDurationMs(0L)
            .setCreatedAt(0L)
            .setTimeOverride(0L)
            .setEndTime(0L)
            .setLongitude(0.0D)
            .setLatitude(0.0D)
            .setOwner(false)
            .setDeleted(false)
            .setVerified(true)
            .setLocation((String) null)
            .setPinned(false)
            .setRestricted(false)
            .setCreatedAtMs(0L)
            .setStartTime(0L)
            .setTagList((ArrayList<String>) null)
            .setViewerCount(0)
            .setAllowComments(false)
            .setVideoWidth(320)
            .setHeight(568)
            .setLocked(false)
            .setFeatured(false)
            .setDirty(false)
            .setPublic(false)
            .setRecorded(false)
            .setCached(false)
            .setSubscribed(false)
            .setHidden(false)
            .setAudioOnly(false)
            .setStatus((String) null)
            .setPriority(0);
    }

    /**
     * Returns 24 minus the whole hours elapsed since the reference time, on the wall clock. The
     * reference is the override when it is nonzero, and getBestTimestamp otherwise. toHours
     * truncates, so a reference 5.5 hours ago gives 24 - 5 = 19, and one 30 hours ago gives -6.
     * The result goes negative once more than a day has passed.
     */
    public static int getHoursRemaining(Broadcast broadcast) {
        long now = System.currentTimeMillis();
        long referenceTimeMs = broadcast.getTimeOverride();
        if (referenceTimeMs == 0L) {
            referenceTimeMs = broadcast.getBestTimestamp();
        }
        long diff = now - referenceTimeMs;
        return 24 - (int) TimeUnit.MILLISECONDS.toHours(diff);
    }

    public abstract String getCompositeId();

    public abstract String getBroadcastId();

    /**
     * Takes the piece after the first underscore of the composite id, so "a_b_c" yields "b". An id
     * with no underscore, or with only a trailing one such as "a_", yields null, because split
     * drops trailing empty strings and leaves a single element.
     */
    public String getIdSegment() {
        String compositeId = this.getCompositeId();
        if (compositeId == null) {
            return null;
        } else {
            String[] split = compositeId.split("_");
            return split.length < 2 ? null : split[1];
        }
    }

    public abstract StringTriple getSource();

    public String getUsername() {
        return this.username;
    }

    public void setRecordedLocally(boolean isRecorded) {
        this.recordedLocally = isRecorded;
    }

    public String getLocation() {
        return this.location;
    }

    public boolean isNotStarted() {
        return this.getState() == BroadcastState.NOT_STARTED;
    }

    public void setLockedLocally(boolean locked) {
        this.lockedLocally = locked;
    }

    public boolean isLockedLocally() {
        return this.lockedLocally;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Measures from since up to getBestTimestamp rather than the current clock, so for an ended
     * broadcast the span stops at its end time. For example, since 1000 and a best timestamp of
     * 61000 in SECONDS gives 60.
     */
    private long elapsedSince(long since, TimeUnit to) {
        long now = this.getBestTimestamp();
        return to.convert(now - since, TimeUnit.MILLISECONDS);
    }

    /**
     * Checks the candidates in a fixed order and treats 0 as unset: override, then end time, then
     * last-modified, then start time. If all four are 0, the result is 0.
     */
    public long getBestTimestamp() {
        long timeOverride = this.timeOverride;
        if (timeOverride != 0L) {
            return timeOverride;
        } else if (getEndTime() != 0L) {
            return getEndTime();
        } else if (getLastModified() != 0L) {
            return getLastModified();
        } else {
            return this.getStartTime();
        }
    }

    /**
     * True when getPlaybackUrl is non-empty according to StringUtils2.isNotEmpty; other URL
     * getters such as getReplayUrl and getHlsUrl are not consulted.
     */
    public boolean hasUrl() {
        return StringUtils2.isNotEmpty(getPlaybackUrl());
    }

    public void setLastRefreshedAt(long lastRefreshedAt) {
        this.lastRefreshedAt = lastRefreshedAt;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Declares one setter per broadcast property, each returning the builder for chaining.
     * defaultBuilder calls the setters down to setPriority, and build() produces the concrete
     * Broadcast.
     */
    public abstract static class BroadcastBuilder {
        public abstract BroadcastBuilder setSource(StringTriple source);

        public abstract BroadcastBuilder setDurationMs(long durationMs);

        public abstract BroadcastBuilder setCreatedAt(long createdAt);

        public abstract BroadcastBuilder setTimeOverride(long timeOverride);

        public abstract BroadcastBuilder setEndTime(long endTime);

        public abstract BroadcastBuilder setLongitude(double longitude);

        public abstract BroadcastBuilder setLatitude(double latitude);

        public abstract BroadcastBuilder setOwner(boolean isOwner);

        public abstract BroadcastBuilder setDeleted(boolean isDeleted);

        public abstract BroadcastBuilder setVerified(boolean isVerified);

        public abstract BroadcastBuilder setLocation(String string);

        public abstract BroadcastBuilder setPinned(boolean isPinned);

        public abstract BroadcastBuilder setRestricted(boolean isRestricted);

        public abstract BroadcastBuilder setCreatedAtMs(long createdAt);

        public abstract BroadcastBuilder setStartTime(long startTime);

        public abstract BroadcastBuilder setTagList(ArrayList<String> tagList);

        public abstract BroadcastBuilder setViewerCount(int viewerCount);

        public abstract BroadcastBuilder setAllowComments(boolean allowComments);

        public abstract BroadcastBuilder setVideoWidth(int videoWidth);

        public abstract BroadcastBuilder setHeight(int height);

        public abstract BroadcastBuilder setLocked(boolean locked);

        public abstract BroadcastBuilder setFeatured(boolean isFeatured);

        public abstract BroadcastBuilder setDirty(boolean dirty);

        public abstract BroadcastBuilder setPublic(boolean isPublic);

        public abstract BroadcastBuilder setRecorded(boolean recorded);

        public abstract BroadcastBuilder setCached(boolean cached);

        public abstract BroadcastBuilder setSubscribed(boolean subscribed);

        public abstract BroadcastBuilder setHidden(boolean isHidden);

        public abstract BroadcastBuilder setAudioOnly(boolean isAudioOnly);

        public abstract BroadcastBuilder setStatus(String status);

        public abstract BroadcastBuilder setPriority(int priority);

        public abstract Broadcast build();

        public abstract BroadcastBuilder setChannelId(String channelId);

        public abstract BroadcastBuilder setDescription(String description);

        public abstract BroadcastBuilder setUsername(String username);

        public abstract BroadcastBuilder setId(String id);

        public abstract BroadcastBuilder setLanguage(String language);

        public abstract BroadcastBuilder setRegion(String region);

        public abstract BroadcastBuilder setCountry(String country);

        public abstract BroadcastBuilder setImageUrl(String imageUrl);

        public abstract BroadcastBuilder setThumbnailUrl(String thumbnailUrl);

        public abstract BroadcastBuilder setTitle(String title);

        public abstract BroadcastBuilder setMaxViewers(Integer maxViewers);

        public abstract BroadcastBuilder setPlaybackUrl(String playbackUrl);

        public abstract BroadcastBuilder setStreamUrl(String streamUrl);

        public abstract BroadcastBuilder setHlsUrl(String hlsUrl);

        public abstract BroadcastBuilder setReplayUrl(String replayUrl);

        public abstract BroadcastBuilder setChatId(String chatId);

        public abstract BroadcastBuilder setAccessLevel(AccessLevel accessLevel);

        public abstract BroadcastBuilder setBroadcastId(String broadcastId);

        public abstract BroadcastBuilder setKind(BroadcastKind kind);

        public abstract BroadcastBuilder setScheduledStart(Long scheduledStart);

        public abstract BroadcastBuilder setScheduledEnd(Long scheduledEnd);

        public abstract BroadcastBuilder setLastUpdatedTime(Long lastUpdatedTime);

        public abstract BroadcastBuilder setPingTimeMs(Long pingTimeMs);
    }

    public boolean isSubscribed() {
        return this.subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public abstract boolean isOwner();

    public abstract boolean isVerified();

    public abstract long getEndTime();

    public long getTimeOverride() {
        return this.timeOverride;
    }

    public abstract boolean isMod();

    /**
     * TIMED_OUT counts as ended too, so code that must tell a normal end from a timeout has to
     * compare getState() itself.
     */
    public boolean isEnded() {
        BroadcastState state = getState();
        return state == BroadcastState.ENDED || state == BroadcastState.TIMED_OUT;
    }

    public abstract boolean isFeatured();

    public abstract String getPlaybackUrl();

    public abstract String getTitle();

    public abstract boolean isRestricted();

    public void setTimeOverride(long timeOverride) {
        this.timeOverride = timeOverride;
    }

    public abstract BroadcastKind getKind();

    public abstract String getReplayUrl();

    public abstract Long getReadTime();

    public abstract boolean isRecorded();

    public abstract boolean isTrending();

    public abstract String getCountry();

    public abstract String getRegion();

    public abstract boolean isAudioOnly();

    public abstract String getChatId();

    public abstract String getDisplayName();

    public abstract String getAvatarUrl();

    public abstract String getLanguage();

    public abstract double getLongitude();

    public abstract double getLatitude();

    public abstract String getImageUrl();

    public abstract int getViewerCount();

    public abstract boolean isReplayable();

    public abstract String getVideoUrl();

    public abstract boolean isLocalized();

    public abstract Long getPrevCursor();

    public abstract Long getNextCursor();

    public abstract boolean isPublic();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract boolean isLocked();

    public abstract boolean isHidden();

    public abstract ArrayList<String> getTagList();

    public BroadcastState getState() {
        return this.state;
    }

    public void setState(BroadcastState state) {
        this.state = state;
    }

    public boolean isRunning() {
        BroadcastState state = getState();
        return state == BroadcastState.RUNNING;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isRecordedLocally() {
        return this.recordedLocally;
    }

    /**
     * Checks categories, not the tags field. A non-empty category list returns true at once.
     * Otherwise a non-empty channel id counts only when the broadcast is not hidden.
     */
    public boolean hasTagsOrTitle() {
        ArrayList<?> categories = this.getCategories();
        if (categories != null && !categories.isEmpty()) {
            return true;
        } else if (StringUtils2.isNotEmpty(getChannelId()) && !isHidden()) {
            return true;
        }
        return false;
    }

    public abstract boolean isChatEnabled();

    public abstract boolean isDeleted();

    public boolean isCached() {
        return this.cached;
    }

    public void setCached(boolean isCached) {
        this.cached = isCached;
    }

    /**
     * Spans from the start time to getBestTimestamp, not to the wall clock. TimeUnit.convert
     * truncates, so 90000 ms in MINUTES gives 1.
     */
    public long getElapsedSinceStart(TimeUnit to) {
        long start = getStartTime();
        return this.elapsedSince(start, to);
    }

    /**
     * Subtracts the start time from the override alone, with none of the fallback to end or
     * modified time that getElapsedSinceStart gets. For example, an override of 120000 and a start
     * of 0 in SECONDS gives 120.
     */
    public long getDuration(TimeUnit to) {
        return to.convert(getTimeOverride() - getStartTime(), TimeUnit.MILLISECONDS);
    }

    public abstract String getThumbnailUrl();

    public abstract AccessLevel getAccessLevel();

    public abstract long getCreatedAt();

    public abstract long getCreatedAtMs();

    public abstract long getTotalDurationMs();

    public abstract String getStreamUrl();

    public abstract String getHlsUrl();

    public abstract long getStartTime();

    public abstract long getLastModified();

    public abstract String getStatus();

    public abstract int getPriority();

    public abstract Integer getMaxViewers();

    public abstract String getWhitelabelLabel();

    public abstract Long getRetryAt();

    public Map<String, Long> getUserLastSeen() {
        return this.userLastSeen;
    }

    public void setUserLastSeen(Map<String, Long> userLastSeen) {
        this.userLastSeen = userLastSeen;
    }

    public Map<String, Long> getUserLeaveTimes() {
        return this.userLeaveTimes;
    }

    public void setUserLeaveTimes(Map<String, Long> userLeaveTimes) {
        this.userLeaveTimes = userLeaveTimes;
    }

    public Map<String, String> getUserNames() {
        return this.userNames;
    }

    public void setUserNames(Map<String, String> userNames) {
        this.userNames = userNames;
    }

    public Map<String, String> getUserAvatars() {
        return this.userAvatars;
    }

    public void setUserAvatars(Map<String, String> userAvatars) {
        this.userAvatars = userAvatars;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<HydraGuest> getViewers() {
        return this.viewers;
    }

    public String getChannelId() {
        return this.channelId;
    }

    /**
     * Keeps the first guest seen for each user id and drops later duplicates. The HashMap does not
     * keep input order, and the remaining guests are then passed to TopHydraGuestSelector, whose
     * result becomes the stored list. The caller's list itself is not stored, and a null list
     * throws NullPointerException in the loop.
     */
    public void setViewers(List<HydraGuest> viewers) {
        Map<String, HydraGuest> uniqueGuests = new HashMap<String, HydraGuest>();

        for (HydraGuest guest : viewers) {
            if (!uniqueGuests.containsKey(guest.getUserId())) {
                uniqueGuests.put(guest.getUserId(), guest);
            }
        }

        this.viewers = new ArrayList<HydraGuest>(uniqueGuests.values());
        this.viewers = TopHydraGuestSelector.instance.topGuests(this.viewers);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Long getScheduledStart() {
        return this.scheduledStart;
    }

    public void setScheduledStart(Long scheduledStart) {
        this.scheduledStart = scheduledStart;
    }

    public Long getPingTime() {
        return this.pingTime;
    }

    public void setPingTime(Long pingTime) {
        this.pingTime = pingTime;
    }

    public Long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public void setLastUpdatedTime(Long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public ArrayList<String> getCategories() {
        return this.categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public long getDurationMs() {
        return this.durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public int getLiveViewerCount() {
        return this.liveViewerCount;
    }

    public void setLiveViewerCount(int viewerCount) {
        this.liveViewerCount = viewerCount;
    }

}
