/*
 * Keeps an in-memory user cache for broadcasts: users by id, the own follower, following,
 * mutual-follow and blocked id lists, forced follows, per-broadcast viewer and guest id sets, and
 * heart counts. The own profile, following count and blocked ids are stored in SharedPreferences.
 * Mutating methods update the cached users and lists, persist what preferences hold, and post
 * CacheEvents on the event bus. getSelf builds the own PsUser lazily from preferences, and
 * addParticipant and clear2 drop it so the next call rebuilds it. clear empties the in-memory
 * state but leaves preferences, the cached own user and broadcastViewers in place.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import tv.periscope.android.api.PsProfileImageUrl;
import tv.periscope.android.api.PsProfileImageUrls;
import tv.periscope.android.api.PsUser;
import tv.periscope.android.api.SafeListAdapter;
import tv.periscope.android.event.CacheEvent;
import tv.periscope.android.event.ParticipantHeartCountEvent;
import tv.periscope.chatman.api.Occupant;

/**
 * Class for PsUser caching.
 */
public class UserCache2 implements ParticipantManager {

    /**
     * Reads and writes the stored profile image URL list as JSON; the SafeListAdapter factory is
     * registered on it.
     */
    static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new SafeListAdapter())
            .create();

    /**
     * Built lazily by getSelf; null means the next getSelf rebuilds it from preferences.
     */
    PsUser currentUser;

    /**
     * Own relation lists. initialize adds Followers, Following, MutualFollow and Blocked, and
     * clear empties each list without removing its entry.
     */
    final Map<UserListType, UserIdList> relationLists = new EnumMap<>(UserListType.class);

    /**
     * Other users' relation lists keyed by user id, read by fetchList for ids other than the own
     * id.
     */
    final Map<String, Map<UserListType, UserIdList>> relationListsByUser = new HashMap<>();

    final Map<String, UserIdList> extraRelationLists = new HashMap<>();

    /**
     * Filled by initialize for Followers, Following and Blocked; MutualFollow has no entry.
     */
    final Map<UserListType, CacheEvent> updateEvents = new EnumMap<>(UserListType.class);

    /**
     * isBlocked looks this map up by its twitterId argument and scans the entries' source PsUser
     * ids.
     */
    private final Map<String, List<MediaSettings>> occupantsByBroadcast = new HashMap<>();

    private final Map<String, List<MediaSettings>> occupantsCache = new HashMap<>();

    /**
     * Replaced wholesale by addAll and handed out by getParticipants as the same list object.
     */
    private final List<PsUser> broadcastViewers = new ArrayList<>();

    /**
     * Seeded from preferences, rebuilt from the Blocked list by persistBlockedIds, and checked by
     * isMuted.
     */
    private final Set<String> blockedUserIds = new HashSet<>();

    /**
     * Ids that isFollowing treats as followed before any other check.
     */
    private final Set<String> forcedFollowIds = new HashSet<>();

    /**
     * Per broadcast, the sorted ids of non-self, non-muted viewers from the latest
     * updateParticipants call, returned by getFollowingIds.
     */
    private final Map<String, Set<String>> viewerIdsByBroadcast = new HashMap<>();

    /**
     * The same as the viewer sets but for guests, returned by getBlockedIds.
     */
    private final Map<String, Set<String>> guestIdsByBroadcast = new HashMap<>();

    /**
     * Heart counts keyed by broadcast id, user id and guest flag, so one user can hold separate
     * viewer and guest counts in the same broadcast.
     */
    private final Map<ParticipantKey, HeartCount> heartCountsByKey = new HashMap<>();

    /**
     * May be null; every use checks it first.
     */
    private final StringSetStore relationshipChecker;

    protected final CacheEventBus eventBus;

    protected final SharedPreferences preferences;

    /**
     * Passed to every UserIdList created in initialize; the package-private constructor lets a
     * caller supply the map.
     */
    final Map<String, PsUser> usersById;

    private final ClearableCache memoryCache;

    public UserCache2(SharedPreferences sharedPreferences,
            CacheEventBus eventBus,
            StringSetStore stringSetStore) {
        // Starts usersById as an empty HashMap.
        this(sharedPreferences, eventBus, stringSetStore, new HashMap<String, PsUser>());
    }

    UserCache2(SharedPreferences sharedPreferences, CacheEventBus eventBus,
            StringSetStore stringSetStore,
            Map<String, PsUser> map) {
        preferences = sharedPreferences;
        this.eventBus = eventBus;
        this.relationshipChecker = stringSetStore;
        usersById = map;
        memoryCache = new InMemoryClearableCache();
        // Runs last because it reads preferences and passes usersById to the new lists.
        initialize();
    }

    private List<PsProfileImageUrl> loadStoredProfileImageUrls() {
        // A missing key, or any exception while parsing, gives an empty list.
        String userProfileImageUrls = preferences.getString(ProfilePrefKeys.urlsKey, null);
        List<PsProfileImageUrl> profileImageUrls;
        if (userProfileImageUrls != null) {
            try {
                profileImageUrls = gson.fromJson(userProfileImageUrls,
                        PsProfileImageUrls.class).profileImageUrls;
            } catch (Exception e) {
                profileImageUrls = Collections.emptyList();
            }
        } else {
            profileImageUrls = Collections.emptyList();
        }
        return profileImageUrls;
    }

    private Set<String> updateBroadcastUsers(String broadcastId, String selfId,
            List<PsUser> participants,
            boolean isGuest) {
        // Null or empty input gives an immutable empty set, which replaces any earlier set for the
        // broadcast.
        if (participants == null || participants.isEmpty()) {
            return Collections.emptySet();
        } else {
            Set<String> updatedUserIds = new TreeSet<>();
            for (PsUser user : participants) {
                String userId = user.id;
                // Every participant is cached, including self and muted users, even though only
                // the others get ids and heart counts.
                usersById.put(user.id, user);
                if (!userId.equals(selfId) && !isMuted(userId, user.twitterId)) {
                    updatedUserIds.add(user.id);
                    // An existing heart count for the key is kept, so numHeartsGiven only seeds
                    // users seen for the first time. Example: a stored count stays as it is when
                    // the user reappears with another hearts value.
                    HeartCount heartCount = getOrCreateHeartCount(broadcastId,
                            user.id,
                            isGuest,
                            user.getNumHeartsGiven(),
                            user.getParticipantIndex());
                    heartCountsByKey.put(ParticipantKey.of(broadcastId, userId, isGuest), heartCount);
                }
            }

            return updatedUserIds;
        }
    }

    private void initialize() {
        // Copies the stored set, so later changes to blockedUserIds do not touch the set that
        // preferences returned.
        blockedUserIds.addAll(preferences.getStringSet(ProfilePrefKeys.blockedIdsKey, Collections.emptySet()));
        relationLists.put(UserListType.Followers,
                new UserIdList(UserListType.Followers,
                        usersById));
        relationLists.put(UserListType.Following,
                new UserIdList(UserListType.Following,
                        usersById));
        relationLists.put(UserListType.MutualFollow,
                new UserIdList(UserListType.MutualFollow,
                        usersById));
        relationLists.put(UserListType.Blocked,
                new UserIdList(UserListType.Blocked,
                        usersById));
        updateEvents.put(UserListType.Followers, CacheEvent.FollowersUpdated);
        updateEvents.put(UserListType.Following,
                CacheEvent.FollowingUpdated);
        updateEvents.put(UserListType.Blocked,
                CacheEvent.BlockedUpdated);
    }

    private HeartCount getOrCreateHeartCount(String broadcastId, String userId, boolean isGuest, long heartsGiven,
            long participantIndex) {
        // A new HeartCount is not stored here; each caller puts the result back into
        // heartCountsByKey.
        HeartCount requestAccess = requestAccess(broadcastId, userId, isGuest);
        return requestAccess == null ? new HeartCount(heartsGiven,
                participantIndex, isGuest) : requestAccess;
    }

    @Override
    public boolean isBlocked(String participantId, String twitterId) {
        // Only a non-null twitterId present as a key is searched, and each entry's source is cast
        // to PsUser.
        if (twitterId != null && occupantsByBroadcast.containsKey(twitterId)) {
            for (MediaSettings mediaSettings : occupantsByBroadcast.get(twitterId)) {
                if (participantId.equals(((PsUser)mediaSettings.getSource()).id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isFollowing(String userId, String twitterId) {
        boolean z = true;
        // Checks run in order: forced follows, then the relationship store's followed set for a
        // non-empty twitterId, then the cached user's isFollowing flag, which gives false when the
        // user is unknown.
        if (forcedFollowIds.contains(userId)) {
            return z;
        }
        if (StringChecks.isNotEmpty(twitterId)) {
            StringSetStore stringSetStore = relationshipChecker;
            if (stringSetStore != null && stringSetStore.containsFollowed(twitterId)) {
                return z;
            }
        }
        PsUser user = usersById.get(userId);
        return user != null && user.isFollowing;
    }

    @Override
    public void setState(LowBroadcastCountState contentState) {
        String roomId = getRoomId();
        // Only a state for the stored own id is saved, and a null flag writes nothing.
        if (roomId != null && roomId.equals(contentState.getUserId())) {
            SharedPreferences.Editor edit = preferences.edit();
            Boolean hasLowBroadcastCount = contentState.hasLowBroadcastCount();
            if (hasLowBroadcastCount != null) {
                edit.putBoolean(ProfilePrefKeys.hasLowBroadcastCountKey, hasLowBroadcastCount);
                edit.apply();
            }
        }
    }

    @Override
    public boolean isMuted(String participantId, String twitterId) {
        // A participant id in blockedUserIds, or a non-empty twitterId the relationship store
        // reports as blocked, counts as muted.
        if (!blockedUserIds.contains(participantId)) {
            if (StringChecks.isNotEmpty(twitterId)) {
                StringSetStore stringSetStore = relationshipChecker;
                if (stringSetStore != null && stringSetStore.containsBlocked(twitterId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void updateParticipants(String selfId, String broadcastId,
            List<PsUser> participants,
            List<PsUser> guests) {
        // Both sets are replaced, not merged; a null guest list clears the broadcast's guest ids.
        viewerIdsByBroadcast.put(broadcastId,
                updateBroadcastUsers(broadcastId, selfId, participants, false));
        guestIdsByBroadcast.put(broadcastId,
                updateBroadcastUsers(broadcastId, selfId, guests, true));
        eventBus.post(CacheEvent.BroadcastViewersUpdated);
    }

    @Override
    public HeartCount requestAccess(String broadcastId, String id,
            boolean isGuest) {
        // Returns null when no heart count exists for that broadcast, user and guest flag.
        return heartCountsByKey.get(ParticipantKey.of(broadcastId, id, isGuest));
    }

    @Override
    public void removeParticipant(PsUser user) {
        // Adds or replaces the cached user and, if it is followed, records its id as a forced
        // follow before posting UserAdded.
        usersById.put(user.id, user);
        if (user.isFollowing) {
            addForcedFollow(user.id);
        }
        eventBus.post(CacheEvent.UserAdded);
    }

    public void addForcedFollow(String userId) {
        // Skips ids already recorded as forced follows.
        if (forcedFollowIds.contains(userId)) {
            return;
        }
        // Wraps the id in a one-element list to reuse addForcedFollows.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(userId);
        addForcedFollows(arrayList);
    }

    public void addForcedFollows(final List<String> list) {
        // Duplicates collapse because forcedFollowIds is a set.
        forcedFollowIds.addAll(list);
    }

    @Override
    public PsUser getUser(final String userId) {
        return usersById.get(userId);
    }

    public long getNumFollowing() {
        // Defaults to 0 when no count is stored.
        return preferences.getLong(ProfilePrefKeys.numFollowingKey, 0L);
    }

    @Override
    public void putUser(final String userId, final PsUser psUser) {
        usersById.put(userId, psUser);
    }

    public void removeForcedFollow(final String userId) {
        List<String> list = new ArrayList<String>(1);
        list.add(userId);
        removeForcedFollows(list);
    }

    public void removeForcedFollows(final List<String> list) {
        forcedFollowIds.removeAll(list);
    }

    void setNumFollowing(final long n) {
        // The stored count and the cached own user, when already built, are kept in step.
        this.preferences.edit().putLong(ProfilePrefKeys.numFollowingKey, n).apply();
        PsUser currentUser;
        if ((currentUser = this.currentUser) != null) {
            currentUser.numFollowing = n;
        }
    }

    void persistBlockedIds() {
        // The in-memory blocked set is rebuilt from the Blocked list before the count and ids are
        // written, so all three agree.
        final UserIdList list = this.relationLists.get(UserListType.Blocked);
        (this.blockedUserIds).clear();
        (this.blockedUserIds).addAll(list.getIds());
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong(ProfilePrefKeys.numBlockedKey, (long)this.blockedUserIds.size());
        edit.putStringSet(ProfilePrefKeys.blockedIdsKey, this.blockedUserIds);
        edit.apply();
    }

    @Override
    public void clear2() {
        // Dropping the cached own user first makes the next getSelf reread preferences.
        this.currentUser = null;
        this.clear();
    }

    @Override
    public boolean hasPending(final String anObject) {
        final String roomId;
        // True only when a stored own id exists and equals the argument.
        return (roomId = this.getRoomId()) != null && roomId.equals(anObject);
    }

    @Override
    public String getCurrentUserId() {
        // Returns the stored username, read from the same key getSelf uses for username.
        return this.preferences.getString(ProfilePrefKeys.usernameKey, (String)null);
    }

    @Override
    public void clear() {
        // Relation lists are emptied in place, so the entries set up by initialize stay usable.
        final Iterator<UserIdList> iterator = this.relationLists.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().clear();
        }
        this.relationListsByUser.clear();
        this.usersById.clear();
        this.occupantsByBroadcast.clear();
        this.occupantsCache.clear();
        this.forcedFollowIds.clear();
        // Also resets PeriodicRefresher2 through its static reset.
        PeriodicRefresher2.reset();
        this.extraRelationLists.clear();
        this.blockedUserIds.clear();
        this.viewerIdsByBroadcast.clear();
        this.guestIdsByBroadcast.clear();
        this.heartCountsByKey.clear();
        this.memoryCache.clear();
    }

    @Override
    public boolean isSpeaker(final String userId) {
        // True when the id is in the own MutualFollow list.
        return this.relationLists.get(UserListType.MutualFollow).contains(userId);
    }

    @Override
    public void addEvent(final String broadcastId, final String userId, final long participantIndex, final boolean isGuest) {
        // The count rises by one on the existing entry or on a new one made with zero hearts
        // given; the event carries the count after the increment.
        final HeartCount orCreateHeartCount = this.getOrCreateHeartCount(broadcastId, userId, isGuest, 0L, participantIndex);
        ++orCreateHeartCount.count;
        this.heartCountsByKey.put(ParticipantKey.of(broadcastId, userId, isGuest), orCreateHeartCount);
        this.eventBus.post(new ParticipantHeartCountEvent(broadcastId, userId, isGuest, orCreateHeartCount.count));
    }

    @Override
    public void unmuteAll(final List<String> list) {
        // Replaces rather than merges: the forced-follow ids become exactly the given list.
        this.forcedFollowIds.clear();
        this.forcedFollowIds.addAll(list);
    }

    @Override
    public void addParticipant(final PsUser psUser) {
        // The image URLs are wrapped so they serialize as one JSON object that
        // loadStoredProfileImageUrls reads back.
        final PsProfileImageUrls psProfileImageUrls = new PsProfileImageUrls();
        psProfileImageUrls.profileImageUrls = psUser.profileImageUrls;
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(ProfilePrefKeys.idKey, psUser.id);
        edit.putString(ProfilePrefKeys.usernameKey, psUser.username);
        edit.putString(ProfilePrefKeys.descriptionKey, psUser.description);
        edit.putString(ProfilePrefKeys.displayNameKey, psUser.displayName);
        edit.putString(ProfilePrefKeys.initialsKey, psUser.initials);
        edit.putString(ProfilePrefKeys.urlsKey, UserCache2.gson.toJson(psProfileImageUrls));
        edit.putString(ProfilePrefKeys.vipBadgeKey, psUser.vipBadge);
        edit.putLong(ProfilePrefKeys.numFollowersKey, psUser.numFollowers);
        edit.putLong(ProfilePrefKeys.numFollowingKey, psUser.numFollowing);
        // The stored heart count is at least 1. Example: numHearts 0 is saved as 1.
        edit.putLong(ProfilePrefKeys.heartCountKey, Math.max(psUser.numHearts, 1L));
        edit.putBoolean(ProfilePrefKeys.isEmployeeKey, psUser.isEmployee);
        edit.putBoolean(ProfilePrefKeys.isTwitterVerifiedKey, psUser.isVerified);
        edit.putBoolean(ProfilePrefKeys.isBluebirdUserKey, psUser.isBluebirdUser);
        edit.putBoolean(ProfilePrefKeys.isDirectBluebirdUserKey, psUser.isDirectBluebirdUser);
        edit.putString(ProfilePrefKeys.twitterScreenNameKey, psUser.twitterUsername);
        edit.putString(ProfilePrefKeys.twitterIdKey, psUser.twitterId);
        edit.putBoolean(ProfilePrefKeys.hasDisabledPrivilegesKey, psUser.hasDisabledPrivileges);
        edit.putString(ProfilePrefKeys.createdAtKey, psUser.createdAt);
        edit.apply();
        // apply updates the in-memory preferences at once, so clearing currentUser and calling
        // getSelf rebuilds it from the values just written.
        this.currentUser = null;
        this.getSelf();
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public List<String> fetchList(final String anObject, final UserListType listType) {
        // An id that StringChecks.isEmpty accepts, or the own id, reads the own list. Any other id
        // reads that user's stored list or gets an empty list.
        if (!StringChecks.isEmpty(anObject)) {
            if (!anObject.equals(this.getSelf().id)) {
                if (this.relationListsByUser.containsKey(anObject)) {
                    final Map<UserListType, UserIdList> list = this.relationListsByUser.get(anObject);
                    if (list != null && list.get(listType) != null) {
                        return list.get(listType).getIds();
                    }
                }
                return Collections.emptyList();
            }
        }
        return this.relationLists.get(listType).getIds();
    }

    @Override
    public void leave(final String userId) {
        final PsUser user = this.usersById.get(userId);
        if (user != null) {
            // Unfollowing first also lowers the following count and posts Unfollow and UserUpdated
            // before the block events.
            if (user.isFollowing) {
                this.unfollow(userId);
            }
            user.isBlocked = true;
            user.isFollowing = false;
            user.isMuted = false;
        }
        // The id is added to the Blocked list once and persisted even when the user is not cached.
        final UserIdList list = this.relationLists.get(UserListType.Blocked);
        if (!list.contains(userId)) {
            list.add(userId);
        }
        this.persistBlockedIds();
        this.relationLists.get(UserListType.MutualFollow).remove(userId);
        this.eventBus.post(CacheEvent.Block);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public void mute(final String userId) {
        // The user must already be cached, since the lookup result is used without a check.
        this.usersById.get(userId).isMuted = true;
        this.eventBus.post(CacheEvent.Mute);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public void addAll(final List<PsUser> list) {
        final Iterator<PsUser> iterator = list.iterator();
        while (iterator.hasNext()) {
            final PsUser psUser = iterator.next();
            // Each user is cached by id before broadcastViewers is refilled with the list's
            // contents.
            this.putUser(psUser.id, psUser);
        }
        this.broadcastViewers.clear();
        this.broadcastViewers.addAll(list);
    }

    @Override
    public void removeUser(final String userId) {
        final PsUser user = this.usersById.get(userId);
        // An unknown id changes nothing and posts no events.
        if (user == null) {
            return;
        }
        // Marks the user followed, raises its follower count and the own following count by one,
        // and records a forced follow.
        user.isFollowing = true;
        ++user.numFollowers;
        this.addForcedFollow(userId);
        this.setNumFollowing(this.getNumFollowing() + 1L);
        this.eventBus.post(CacheEvent.Follow);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public Set<String> getBlockedIds(final String broadcastId) {
        // Returns the broadcast's guest id set from updateParticipants, or an immutable empty set.
        if (this.guestIdsByBroadcast.get(broadcastId) != null) {
            return this.guestIdsByBroadcast.get(broadcastId);
        }
        return Collections.emptySet();
    }

    @Override
    public String getRoomId() {
        // Returns the stored own id, or null before any profile is saved.
        return this.preferences.getString(ProfilePrefKeys.idKey, (String)null);
    }

    @Override
    public void notifyOccupants(final String selfId, final String broadcastId, final List<Occupant> list) {
        final ArrayList<PsUser> list2 = new ArrayList<>(list.size());
        for (final Occupant occupant : list) {
            PsUser user;
            // Cached occupants are reused as they are. Unknown occupants with an empty display
            // name are skipped, so they also get no heart count.
            if (this.usersById.containsKey(occupant.userId)) {
                user = this.usersById.get(occupant.userId);
                list2.add(user);
            }
            else {
                if (StringChecks.isEmpty(occupant.displayName)) {
                    continue;
                }
                user = new PsUser();
                user.displayName = occupant.displayName;
                final String profileImageUrl = occupant.profileImageUrl;
                // One image URL fills all three profile image sizes.
                user.profileUrlLarge = profileImageUrl;
                user.profileUrlMedium = profileImageUrl;
                user.profileUrlSmall = profileImageUrl;
                user.username = occupant.username;
                user.id = occupant.userId;
                list2.add(user);
            }
            // Occupants always get viewer heart counts, never guest counts, and any existing count
            // is kept.
            final HeartCount orCreateHeartCount = this.getOrCreateHeartCount(broadcastId, occupant.userId, false, 0L, occupant.participantIndex);
            this.heartCountsByKey.put(ParticipantKey.of(broadcastId, occupant.userId, false), orCreateHeartCount);
        }
        // Passing null guests clears this broadcast's guest ids.
        this.updateParticipants(selfId, broadcastId, list2, null);
    }

    @Override
    public PsUser getSelf() {
        // Built once from preferences and reused until currentUser is set to null. Missing values
        // fall back to null, false or 0, except numHearts, which defaults to 1.
        if (this.currentUser == null) {
            final PsUser currentUser = new PsUser();
            currentUser.id = this.getRoomId();
            currentUser.username = this.getCurrentUserId();
            currentUser.description = this.preferences.getString(ProfilePrefKeys.descriptionKey, (String)null);
            currentUser.displayName = this.preferences.getString(ProfilePrefKeys.displayNameKey, (String)null);
            currentUser.initials = this.preferences.getString(ProfilePrefKeys.initialsKey, (String)null);
            currentUser.profileImageUrls = new ArrayList<>(this.loadStoredProfileImageUrls());
            currentUser.numFollowers = this.preferences.getLong(ProfilePrefKeys.numFollowersKey, 0L);
            currentUser.numFollowing = this.getNumFollowing();
            currentUser.numHearts = this.preferences.getLong(ProfilePrefKeys.heartCountKey, 1L);
            currentUser.isEmployee = this.preferences.getBoolean(ProfilePrefKeys.isEmployeeKey, false);
            currentUser.isVerified = this.preferences.getBoolean(ProfilePrefKeys.isTwitterVerifiedKey, false);
            currentUser.vipBadge = this.preferences.getString(ProfilePrefKeys.vipBadgeKey, (String)null);
            currentUser.isBluebirdUser = this.preferences.getBoolean(ProfilePrefKeys.isBluebirdUserKey, false);
            currentUser.isDirectBluebirdUser = this.preferences.getBoolean(ProfilePrefKeys.isDirectBluebirdUserKey, false);
            currentUser.twitterUsername = this.preferences.getString(ProfilePrefKeys.twitterScreenNameKey, (String)null);
            currentUser.twitterId = this.preferences.getString(ProfilePrefKeys.twitterIdKey, (String)null);
            currentUser.hasDisabledPrivileges = this.preferences.getBoolean(ProfilePrefKeys.hasDisabledPrivilegesKey, false);
            currentUser.createdAt = this.preferences.getString(ProfilePrefKeys.createdAtKey, (String)null);
            this.currentUser = currentUser;
        }
        return this.currentUser;
    }

    @Override
    public Set<String> getFollowingIds(final String broadcastId) {
        // Returns the broadcast's viewer id set from updateParticipants, or an immutable empty
        // set.
        if (this.viewerIdsByBroadcast.get(broadcastId) != null) {
            return this.viewerIdsByBroadcast.get(broadcastId);
        }
        return Collections.emptySet();
    }

    @Override
    public void unblock(final String userId) {
        final PsUser user = this.usersById.get(userId);
        if (user != null) {
            // Unblocking also leaves the user unfollowed; the id then leaves the Blocked list and
            // the blocked ids are persisted again.
            user.isBlocked = false;
            user.isFollowing = false;
        }
        this.relationLists.get(UserListType.Blocked).remove(userId);
        this.persistBlockedIds();
        this.eventBus.post(CacheEvent.Unblock);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public void unfollow(final String userId) {
        final PsUser user = this.usersById.get(userId);
        // An unknown id returns without changing counts or posting events.
        if (user == null) {
            return;
        }
        user.isFollowing = false;
        user.isMuted = false;
        long n;
        // The own following count drops by one but is clamped at 0. Example: a stored 0 stays 0.
        if ((n = this.getNumFollowing() - 1L) < 0L) {
            n = 0L;
        }
        this.relationLists.get(UserListType.MutualFollow).remove(userId);
        this.removeForcedFollow(userId);
        // The user's follower count is clamped at 0 the same way.
        user.numFollowers = Math.max(0L, user.numFollowers - 1L);
        this.setNumFollowing(n);
        this.eventBus.post(CacheEvent.Unfollow);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public void unmute(final String userId) {
        // As with mute, the user must already be cached.
        this.usersById.get(userId).isMuted = false;
        this.eventBus.post(CacheEvent.Unmute);
        this.eventBus.post(CacheEvent.UserUpdated);
    }

    @Override
    public void setMutualFollows(final List<PsUser> list) {
        final UserIdList list2 = this.relationLists.get(UserListType.MutualFollow);
        // Each given user is marked followed before the list replaces the MutualFollow contents; a
        // null list is still passed to setUsers.
        if (list != null) {
            final Iterator<PsUser> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().isFollowing = true;
            }
        }
        list2.setUsers(list);
    }

    @Override
    public String getLatestProfileImageUrl() {
        final List<PsProfileImageUrl> loadStoredProfileImageUrls = this.loadStoredProfileImageUrls();
        if (!loadStoredProfileImageUrls.isEmpty()) {
            // The last stored entry counts as the latest; returns null when none is stored.
            return loadStoredProfileImageUrls.get(loadStoredProfileImageUrls.size() - 1).url;
        }
        return null;
    }

    @Override
    public LowBroadcastCountState getState() {
        final String roomId = this.getRoomId();
        // Returns null unless both a stored own id and the low broadcast count flag exist.
        if (roomId != null && this.preferences.contains(ProfilePrefKeys.hasLowBroadcastCountKey)) {
            return LowBroadcastCountState.create(roomId, this.preferences.getBoolean(ProfilePrefKeys.hasLowBroadcastCountKey, false));
        }
        return null;
    }

    @Override
    public List<PsUser> getParticipants() {
        // Returns the live list that addAll refills, not a copy.
        return this.broadcastViewers;
    }

    @Override
    public void setParticipants(final List<PsUser> users) {
        // Replaces the Blocked list with the given users, then persists the blocked ids so
        // preferences and blockedUserIds match it.
        this.relationLists.get(UserListType.Blocked).setUsers(users);
        this.persistBlockedIds();
        this.eventBus.post(CacheEvent.BlockedUpdated);
    }
}
