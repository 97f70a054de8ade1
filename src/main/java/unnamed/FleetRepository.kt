package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The user's fleets and live-space presence. Presence is kept for the users whose avatars the
 * timelines show, keyed by user id (as the avatar content response keys it): an unread or read
 * fleet, or a live audio space that the user hosts or speaks in. Avatar rings, follow labels and
 * the spaces launcher read a user's state from it; the timeline author refresher fetches presence
 * through [presenceSource] (the avatar content request), stores it and keeps the refresh delay
 * that the server asks for. The fleetline's fleets and thread lists are held beside it, and a
 * change of them is signalled to their observers (no file of the build stores fleets yet, so they
 * stay empty).
 */
class FleetRepository(
    private val presenceSource: DataSource<UserPresenceParams, UserPresenceResponse>
) {
    private val presenceByUser = LinkedHashMap<String, UserPresence>()
    private val presenceChanges: PublishSubject<ConstantFunction> = PublishSubject.create()
    private val fleetChanges: PublishSubject<ConstantFunction> = PublishSubject.create()
    private val cachedFleets = mutableListOf<Any>()
    private val threadLists = LinkedHashMap<UsersTarget, List<Any>>()

    /** Seconds between presence refreshes: the server's last refresh delay, 30 until it gives one. */
    private var refreshDelaySecs: Long = TimeUnit.SECONDS.toSeconds(30)

    /** Emits each time stored presence changes. */
    val presenceUpdates: Observable<ConstantFunction>
        @JvmName("presenceChanges") get() = presenceChanges

    /** The same changes, as the avatar ring reads them. */
    fun getPresenceUpdates(): Observable<NoValue> = presenceChanges.map { NoValue }

    /** Emits each time the fleets change. */
    fun fetchFleets(): Observable<ConstantFunction> = fleetChanges

    fun observeFleets(): Observable<NoValue> = fleetChanges.map { NoValue }

    /** The fleetline's fleets as last stored (the fleet model, `Fleet`, waits on its media boxes). */
    fun getCachedFleets(): List<*> = cachedFleets.toList()

    /** The fleet threads stored for a user, several users or the whole fleetline. */
    fun getThreadList(target: UsersTarget): List<*> = threadLists[target].orEmpty()

    /** The users whose presence is kept, in the order they were first stored. */
    @Synchronized
    fun getUserIds(): List<Long> = presenceByUser.keys.mapNotNull { it.toLongOrNull() }

    /** Asks the server for the presence of these users (fleets and spaces both). */
    fun fetchPresence(userIds: List<Long>): Single<UserPresenceResponse> =
        Single.create { emitter ->
            emitter.setDisposable(
                presenceSource.load(UserPresenceParams(userIds, false))
                    .subscribe(emitter::onSuccess, emitter::tryOnError)
            )
        }

    /**
     * Keeps the refresh delay of a presence response; zero (no delay given) keeps the one before.
     */
    @Synchronized
    fun removePresence(refreshDelaySecs: Long) {
        if (refreshDelaySecs > 0) {
            this.refreshDelaySecs = refreshDelaySecs
        }
    }

    /** The delay in seconds before presence is fetched again. */
    @Synchronized
    fun getLastUpdate(): Long = refreshDelaySecs

    /** Stores the presence that a periodic refresh fetched, over the entries it names. */
    fun setPresenceStatus(presence: Map<String, UserPresence>) = updatePresence(presence)

    /** Stores fetched presence over the entries it names, then signals the change. */
    fun updatePresence(presence: Map<String, UserPresence>) {
        synchronized(this) { presenceByUser.putAll(presence) }
        presenceChanges.onNext(ConstantFunction.INSTANCE)
    }

    /** Drops all stored presence (a full refresh stores its result after this). */
    @Synchronized
    fun clearAll() = presenceByUser.clear()

    /**
     * A user's state: ACTIVE_SPACE while they host or speak in a live space, else the read state
     * of their fleets, and NO_SPACE for a user with neither.
     */
    @Synchronized
    fun getStatus(userId: Long): FleetState {
        val presence = presenceByUser[userId.toString()] ?: return FleetState.NO_SPACE
        return when {
            isInSpace(presence, userId) -> FleetState.ACTIVE_SPACE
            presence.fleets != null ->
                if (presence.fleets.fullyRead) FleetState.READ_FLEET else FleetState.UNREAD_FLEET
            else -> FleetState.NO_SPACE
        }
    }

    /** The id of the live space that the user is in, which opens it; null when they are in none. */
    @Synchronized
    fun getDisplayName(userId: Long): String? =
        presenceByUser[userId.toString()]?.spaces?.liveContent?.audioSpace?.broadcastId

    /** The id of the live space that the user hosts, or null. */
    @Synchronized
    fun getOwnSpaceId(userId: Long): String? =
        presenceByUser[userId.toString()]?.spaces?.liveContent?.audioSpace
            ?.takeIf { userId in it.adminTwitterUserIds }?.broadcastId

    private fun isInSpace(presence: UserPresence, userId: Long): Boolean {
        val spaces = presence.spaces ?: return false
        val audioSpace = spaces.liveContent?.audioSpace
        return userId in spaces.participants || (audioSpace != null &&
            (userId in audioSpace.adminTwitterUserIds || audioSpace.guests.any { it.twitterUserId == userId }))
    }
}
