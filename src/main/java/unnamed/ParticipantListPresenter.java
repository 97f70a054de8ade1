/*
 * Builds and holds the flat list of rows for a broadcast's participant screen and tells a single
 * listener when it changes. refresh clears the rows and, if the broadcast exists, lets the
 * subclass add its own rows and broadcast rows before the replay and live participant sections are
 * appended; reload first updates hasParticipantHistory. Participant ids come from the user
 * repository, split into visible and hidden by whether each one is a speaker. Each section shows
 * at most 15 rows, raised to 50 once its visible list holds more than 15. Heart-count data is read
 * and written through the comment repository, and timestamp changes move the heart-count window.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.periscope.android.event.ParticipantHeartCountEvent;

public abstract class ParticipantListPresenter implements ItemSource<ListItem> {

    protected final Context context;
    protected final List<ListItem> items;
    protected final SizedEntryGroup clock;
    protected final KeyValueStore2 broadcastRepository;
    protected final ParticipantManager userRepository;
    /**
     * Set by loadPendingState, either directly or from the heart-count callback; it gates
     * showToastOnce and stops onTimestampChanged from reloading.
     */
    protected boolean hasParticipantHistory;
    /**
     * Becomes true on the first setSortOrder and stays true; until then the viewer role gets a
     * notice instead of stats from addViewerItem, and addReplayItem adds nothing for it.
     */
    protected boolean loadRequested;
    protected ListItem.SortOrder sortOrder;
    protected String broadcastId;
    protected ItemSource.Listener callback;

    private final boolean isLocationEnabled;
    private final CommentRepository commentRepository;

    /**
     * Row caps for the live section (followed ids) and the replay section (blocked ids); they
     * start at 15, can only be raised to 50 and are never lowered again.
     */
    private int liveLimit = 15;
    private int replayLimit = 15;
    /**
     * A value of -1 marks these as unset: cursor until setCursor is called, insertPosition until a
     * participant row is placed, lastLoadedTimestamp until the first onTimestampChanged.
     */
    private long cursor = -1;
    private int insertPosition = -1;
    private long lastLoadedTimestamp = -1;
    /**
     * True while a heart-count load is running, so loadPendingState does not start a second one.
     */
    private boolean pendingRemoteCheck;
    private Location lastLocation;
    private ToastCallback toastCallback;
    /**
     * Starts with a start of -1 and the creation time, and is replaced on every new timestamp.
     */
    private TimeRange heartCountWindow;


    public ParticipantListPresenter(final Context context, final ParticipantManager manager, final SizedEntryGroup clock, final KeyValueStore2 broadcastRepository, final CommentRepository commentRepository) {
        super();
        this.context = context;
        this.broadcastRepository = broadcastRepository;
        this.userRepository = manager;
        this.clock = clock;
        items = new ArrayList<>();
        // Location permission is checked only once, here; addLocationItem does not see later
        // permission changes.
        isLocationEnabled = LocationPermissions.isEnabled(context);
        this.commentRepository = commentRepository;
        sortOrder = ListItem.SortOrder.Total;
        heartCountWindow = new TimeRange(-1, System.currentTimeMillis());
    }

    /**
     * These four helpers split the followed and blocked ids using blockFilter: the visible ones
     * are ids the repository reports as speakers, the hidden ones are the rest. Each call queries
     * the repository again.
     */
    private Collection<String> visibleFollowing() {
        return Filters.filter(userRepository.getFollowingIds(broadcastId), blockFilter);
    }

    private Collection<String> visibleBlocked() {
        return Filters.filter(userRepository.getBlockedIds(broadcastId), blockFilter);
    }

    private Collection<String> hiddenFollowing() {
        return Filters.reject(userRepository.getFollowingIds(broadcastId), blockFilter);
    }

    private Collection<String> hiddenBlocked() {
        return Filters.reject(userRepository.getBlockedIds(broadcastId), blockFilter);
    }

    /**
     * Accepts an id when userRepository.isSpeaker returns true for it.
     */
    private final Filters.Predicate2<String> blockFilter = new Filters.Predicate2<String>() {
        @Override
        public boolean apply(String s) {
            return userRepository.isSpeaker(s);
        }
    };

    protected abstract ListItem.Role getHeaderKind();

    public BroadcastState getBroadcastState() {
        return broadcastRepository.getDraft(broadcastId);
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Assigns only when the new location differs, so an equal location keeps the object already
     * stored.
     */
    public void setLocation(Location location) {
        if(lastLocation == null || !lastLocation.equals(location)) {
            lastLocation = location;
        }
    }

    void notifyListener() {
        // Reading the field once into a local means the null check and the call both use the same
        // listener.
        ItemSource.Listener callback = this.callback;
        if (callback != null) {
            callback.onChanged();
        }
    }

    /**
     * The callback is created on first use, but the toast is passed on only when
     * hasParticipantHistory is true; otherwise the text is dropped.
     */
    public void showToastOnce(String text) {
        if(toastCallback == null) {
            toastCallback = new ToastCallback(context);
        }
        if(hasParticipantHistory) {
            commentRepository.showToast(text, toastCallback);
        }
    }

    protected abstract void buildItems();

    /**
     * Rows are always cleared first, and with no broadcast the listener hears about the now-empty
     * list. Otherwise the subclass rows come first, then the broadcast rows, and the participant
     * sections are appended last.
     */
    public void refresh() {
        clearItems();
        Broadcast broadcast = getBroadcast();
        if (broadcast == null) {
            notifyListener();
        } else {
            buildItems();
            addBroadcastItems(broadcast);
            buildParticipantList();
            notifyListener();
        }
    }

    public void onCancel() {
        notifyListener();
    }

    public void onRetry() {
        // Notifies only when a broadcast exists, at least one row is present and a participant row
        // has been placed since the last clear.
        if((getBroadcast() != null) && (!items.isEmpty()) && (insertPosition != -1)) {
            notifyListener();
        }
    }

    public void setListener(ItemSource.Listener callback) {
        this.callback = callback;
    }

    /**
     * A repeated timestamp is ignored. A new one replaces the heart-count window and, while no
     * participant history is known, triggers a full reload.
     */
    public void onTimestampChanged(final long timestamp) {
        if(timestamp == lastLoadedTimestamp) {
            return;
        }
        heartCountWindow = new TimeRange(timestamp);
        lastLoadedTimestamp = timestamp;
        if(!hasParticipantHistory) {
            reload();
        }
    }

    /**
     * No broadcast sets the flag to false. An ended or cached broadcast asks the comment
     * repository and sets the flag from the callback, and a live, uncached broadcast uses whether
     * the window start is set. Nothing happens once history is known or while a load is pending.
     */
    protected void loadPendingState() {
        if(!hasParticipantHistory && !pendingRemoteCheck) {
            Broadcast broadcast = getBroadcast();
            if (broadcast == null) {
                hasParticipantHistory = false;
            } else if ((!broadcast.isRunning()) || broadcast.isCached()) {
                pendingRemoteCheck = true;
                commentRepository.loadHeartCounts(broadcastId, new CommentRepository.LoadCallback() {
                    @Override
                    public void onResult(final List<TimeRange> ranges) {
                        // Any non-empty list of ranges counts as history; a null or empty list
                        // does not.
                        hasParticipantHistory = ranges != null && !ranges.isEmpty();
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the flag here lets a later call load again when no history was
                        // found.
                        pendingRemoteCheck = false;
                    }
                });
            } else {
                hasParticipantHistory = heartCountWindow.getStart() != -1;
            }
        }
    }

    public void setCursor(final long cursor) {
        this.cursor = cursor;
    }

    /**
     * Marks a load as requested before refreshing, which unlocks viewer stats and replay rows.
     */
    public void setSortOrder(final ListItem.SortOrder sortOrder) {
        loadRequested = true;
        this.sortOrder = sortOrder;
        refresh();
    }

    public void removeListener(final ItemSource.Listener callback) {
        // Clears only when the very same listener instance is passed, so removing an older
        // listener leaves a newer one registered.
        if (callback == this.callback) {
            this.callback = null;
        }
    }

    /**
     * Notifies at most once: the loop stops at the first participant row whose userId equals the
     * event's b field and whose replay flag equals c.
     */
    public void onHeartCountEvent(final ParticipantHeartCountEvent heartCountEvent) {
        for(int i = 0, size = items.size(); i < size; i++) {
            if(items.get(i) instanceof ParticipantItem) {
                final ParticipantItem item = (ParticipantItem)items.get(i);
                if(heartCountEvent.b.equals(item.userId) && heartCountEvent.c == item.isReplay) {
                    notifyListener();
                    break;
                }
            }
         }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Records the position and chooses the row: a running, uncached broadcast gets a live row;
     * otherwise stored draft state gives a stats row using the current sort order, and no state
     * gives a replay row.
     */
    protected void addParticipantItem(final Broadcast broadcast, final int insertPosition) {
        this.insertPosition = insertPosition;
        if (broadcast.isRunning() && (!broadcast.isCached())) {
            items.add(this.insertPosition, new LiveBroadcastItem(this, getHeaderKind()));
        } else {
            if (getBroadcastState() != null) {
                items.add(this.insertPosition, new BroadcastEntryItem(this, sortOrder, getHeaderKind()));
            } else {
                items.add(this.insertPosition, new ReplayBroadcastItem(this));
            }
        }
    }

    public void reload() {
        loadPendingState();
        refresh();
    }

    protected abstract void addBroadcastItems(final Broadcast broadcast);

    public abstract void onBroadcastUpdated(final Broadcast broadcast);

    public void addPendingItem(final Broadcast broadcast, final int insertPosition) {
        // Stores the current time under the broadcast's video url before the stats graph row is
        // inserted; insertPosition is left unchanged.
        commentRepository.recordTimestamp(broadcast.getVideoUrl(), System.currentTimeMillis());
        StatsGraphItem item = new StatsGraphItem(this);
        items.add(insertPosition, item);
    }

    /**
     * Only with location permission: a trending broadcast with valid coordinates supplies its own
     * point and source name; otherwise the last known location is used with no label, and nothing
     * is added if neither is valid.
     */
    protected void addLocationItem() {
        Broadcast broadcast = getBroadcast();
        if(isLocationEnabled) {
            if(broadcast != null && broadcast.isTrending() && Coordinates.isValidCoordinates(broadcast.getLatitude(), broadcast.getLongitude())) {
                items.add(new MapLocationItem(broadcast.getLatitude(), broadcast.getLongitude(), broadcast.getSource().getName()));
            } else if(Coordinates.isValidLocation(lastLocation)) {
                items.add(new MapLocationItem(lastLocation.getLatitude(), lastLocation.getLongitude(), null));
            }
        }
    }

    /**
     * Adds nothing when there is no draft state. For the viewer role before any sort order is
     * chosen, a notice row takes the place of the stats row.
     */
    protected void addViewerItem(Broadcast broadcast, final int insertPosition) {
        BroadcastState draft = getBroadcastState();
        if(draft == null) {
            return;
        }
        ListItem.Role kind = getHeaderKind();
        if(kind == ListItem.Role.Viewer && !loadRequested) {
            items.add(insertPosition, new NoticeItem(context.getResources().getString(R.string.force_on_notice), ColorRes2.NOTICE));
        } else {
            items.add(insertPosition, new MoreLiveAndReplayStatsItem(this, broadcast, sortOrder, kind));
        }
    }

    public void recordHeartCount(final String host, final TimeRange range) {
        commentRepository.recordHeartCount(host, range);
    }

    /**
     * Example: 20 visible and 5 hidden blocked ids raise replayLimit to 50, so all 25 get rows; 10
     * visible and 10 hidden keep the cap at 15, so only the 10 visible and the first 5 hidden are
     * shown.
     */
    protected void buildParticipantList() {
        Broadcast broadcast = getBroadcast();
        String replayUrl = broadcast == null ? null : broadcast.getReplayUrl();
        List<String> blocked = new ArrayList<>();
        blocked.addAll(visibleBlocked());
        blocked.addAll(hiddenBlocked());
        // Only the visible count decides whether the cap is raised, and a raised cap stays in
        // place for later refreshes.
        if(visibleBlocked().size() > 15) {
            replayLimit = 50;
        }
        List<String> following = new ArrayList<>();
        following.addAll(visibleFollowing());
        following.addAll(hiddenFollowing());
        if(visibleFollowing().size() > 15) {
            liveLimit = 50;
        }
        // When both lists are empty no section is added at all, not even the empty-replay header.
        if(blocked.isEmpty() && following.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        BroadcastState state = getBroadcastState();
        int count;
        if((!blocked.isEmpty())) {
            HeaderItem2 replayHeader = new HeaderItem2(resources.getString(R.string.hidden_replay_header));
            items.add(replayHeader);
            count = 0;
            for(String id : blocked) {
                        final ParticipantItem item = new ParticipantItem(this, broadcastId, id, true, replayUrl);
                        items.add(item);
                        // The count is checked after each add, so the loop adds at most
                        // replayLimit rows.
                        if ((count = count + 1) >= replayLimit) {
                            break;
                        }
            };
            // A paging row follows only when the stored replay count exceeds the cap, whatever
            // number of ids was listed.
            if(state != null && state.getReplayCount() > replayLimit) {
                        final PagedItem paged = new PagedItem(this, PagedItem.Mode.Replay, replayLimit);
                        items.add(paged);
            }
        } else {
            // With no blocked ids, a stopped and pinned broadcast gets a header for the empty
            // section; this dereferences broadcast, which refresh makes sure is present.
            if (!broadcast.isRunning() && broadcast.isPinned()) {
                final HeaderItem2 replayHeader = new HeaderItem2(resources.getString(R.string.no_replay_viewers_header));
                items.add(replayHeader);
            }
        }
        // The live section is skipped when no ids are followed, even if a replay section was
        // added.
        if(following.isEmpty()) {
            return;
        }
        HeaderItem2 liveHeader = new HeaderItem2(resources.getString(R.string.hidden_following_header));
        items.add(liveHeader);
        count = 0;
        // Uses the same capping as the replay loop, with liveLimit and isReplay set to false.
        for(String id : following) {
                    final ParticipantItem item = new ParticipantItem(this, broadcastId, id, false, replayUrl);
                    items.add(item);
                    if((count = count + 1) >= liveLimit) {
                        break;
                    }
        };
        if(state != null && state.getLiveCount() > liveLimit) {
            final PagedItem paged = new PagedItem(this, PagedItem.Mode.Live, liveLimit);
            items.add(paged);
        }
    };

    protected void addReplayItem(Broadcast broadcast, final int insertPosition) {
        ListItem.Role headerRole = getHeaderKind();
        // Only the owner gets the replay participant row, and for the viewer role only after a
        // sort order has been chosen.
        if (broadcast.isOwner() && (!((headerRole == ListItem.Role.Viewer) && (!loadRequested)))) {
            final ReplayParticipantItem item = new ReplayParticipantItem(this, headerRole, broadcast);
            items.add(insertPosition, item);
        }
    }

    public void setBroadcastId(String id) {
        broadcastId = id;
    }

    protected void clearItems() {
        items.clear();
        // onRetry checks insertPosition for -1 to tell that no participant row is placed.
        insertPosition = -1;
    }

    /**
     * Returns null when no id is set; otherwise it returns whatever the repository holds for that
     * id.
     */
    public Broadcast getBroadcast() {
        if (broadcastId != null) {
            return broadcastRepository.getItem(broadcastId);
        } else {
            return null;
        }
    }

    public List<TimeRange> getHeartCounts(final String host) {
        return commentRepository.getHeartCounts(host);
    }

    public TimeRange getLastHeartCount() {
        return heartCountWindow;
    }

    public Long getHeartCountValue(final String host) {
        return commentRepository.getHeartCountValue(host);
    }

    /**
     * The time comes from the injected clock's getTotalSize rather than System.currentTimeMillis.
     */
    public long getNowMillis() {
        return clock.getTotalSize();
    }
    public long getCursor() {
        return cursor;
    }

    public ParticipantManager getUserRepository() {
        return userRepository;
    }

    static class ToastCallback implements Toasts.Callback {
        final Context context;

        ToastCallback(Context context) {
            // Keeps the application context instead of the one passed in, so a stored callback
            // does not hold on to an activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public void show() {
            Toast.makeText(context, context.getResources().getString(R.string.hidden_replay_toast_viewers), Toast.LENGTH_SHORT).show();
        }
    }
}
