/*
 * Holds presence per user in a plain mutable map keyed by the user id as a string, where each
 * entry can carry spaces data, fleets data or both. mergePresence, updateSpaces and replaceSpaces
 * change the map, and the get methods read it after turning the Long id into its string form. Only
 * mergePresence with silent false emits on updates; the other writers change the map without
 * notifying anyone.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class FleetSpacePresenceCache {
    private val presenceByKey = mutableMapOf<String, UserPresence>()
    private val updatesSubject: PublishSubject<ConstantFunction> = PublishSubject.create()

    var ttlSeconds: Long = TimeUnit.SECONDS.toSeconds(30)
        set(value: Long) {
            // Zero and unchanged values are ignored, so the TTL can never be set to 0.
            if (value != 0L && value != field) {
                field = value
            }
        }

    val updates: Observable<ConstantFunction>
        get() = updatesSubject

    val presences: Set<UserPresence>
        get() = presenceByKey.values.toSet()

    fun clear() = presenceByKey.clear()

    fun getSpaceTitle(userId: Long): String? {
        val presence = presenceByKey[userId.toString()]
        // Spaces data takes priority: a user with spaces gets the broadcast id even when an unread
        // fleet exists. A read fleet, or no entry at all, yields null.
        return when {
            presence?.spaces != null -> presence.spaces.liveContent?.audioSpace?.broadcastId
            presence?.fleets != null && !presence.fleets.isRead() -> presence.fleets.text
            else -> null
        }
    }

    fun getSpaceStatus(userId: Long): FleetState {
        val fleetState = presenceByKey[userId.toString()]?.let {
            when {
                // ACTIVE_SPACE requires the user to be a guest or an admin of the space. A space
                // the user is not part of falls through to the fleets checks, and gives NO_SPACE
                // when there are no fleets.
                containsUser(it, userId) -> FleetState.ACTIVE_SPACE
                it.fleets != null -> {
                    if (!it.fleets.isRead()) {
                        FleetState.UNREAD_FLEET
                    } else {
                        FleetState.READ_FLEET
                    }
                }
                else -> FleetState.NO_SPACE
            }
        }

        return fleetState ?: FleetState.NO_SPACE
    }

    fun getSpaceName(userId: Long): String? {
        return presenceByKey[userId.toString()]?.spaces?.liveContent?.audioSpace?.broadcastId
    }

    private fun containsUser(presence: UserPresence, userId: Long): Boolean {
        return presence.spaces?.liveContent?.audioSpace?.run {
            guests.any { it.twitterUserId == userId } || adminTwitterUserIds.contains(userId)
        } ?: false
    }

    fun mergePresence(newPresence: Map<String, UserPresence>, silent: Boolean) {
        presenceByKey.putAll(newPresence)
        if (!silent) {
            updatesSubject.onNext(ConstantFunction)
        }
    }

    fun updateSpaces(spacesResponseMap: Map<String, UserPresenceSpaces?>) {
        // A null value clears that key's space, and a non-null value stores it.
        spacesResponseMap.forEach { (key, value) -> value?.updateSpace(key) ?: clearSpaceState(key) }
    }

    private fun clearSpaceState(key: String) {
        // An entry that still has fleets is kept with spaces set to null; an entry with only
        // spaces is removed entirely.
        if (presenceByKey[key]?.fleets != null) {
            presenceByKey[key] = presenceByKey[key]!!.copy(_spaces = null)
        } else {
            presenceByKey.remove(key)
        }
    }

    private fun UserPresenceSpaces.updateSpace(key: String) {
        if (presenceByKey[key]?.fleets != null) {
            presenceByKey[key] = presenceByKey[key]!!.copy(_spaces = this)
        } else {
            // A new entry gets no fleets and only this space.
            presenceByKey[key] = UserPresence(null, _spaces = this)
        }
    }

    fun replaceSpaces(responseMap: Map<String, UserPresence>) {
        // Drop entries with spaces that the response no longer contains
        val iterator = presenceByKey.keys.iterator()
        // Removing through the keys iterator deletes from the map itself without a concurrent
        // modification error. Entries that hold only fleets survive even when the response lacks
        // them.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (presenceByKey[next]?.spaces != null && !responseMap.containsKey(next)) {
                iterator.remove()
            }
        }

        // Whole entries from the response overwrite existing ones, fleets included. For example,
        // key "7" with spaces and absent from the response is dropped, while key "8" with only
        // fleets stays.
        presenceByKey.putAll(responseMap)
    }
}
