/*
 * Keeps an ordered in-memory list of fleet threads and answers queries about whether a user is in
 * a space or has a visible thread. New threads are prepended through a Single, which can also fire
 * the change signal. Every query reads the same list that the caller passed in.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class FleetlineThreadStore(
    private val isFleetlineMemory: Boolean = true,
    _fleetThreads: MutableList<FleetThreadBase> = mutableListOf()
) : FleetThreadSink<Fleet>, SinkableObservable<String, FleetThreadBase> {
    /**
     * fleetThreads and threadsView are the same list object, so edits made through either, or by
     * the caller that supplied it, show up in both.
     */
    private val fleetThreads = _fleetThreads
    val threadsView: MutableList<FleetThreadBase> = _fleetThreads
    private fun containsUser(userId: Long): Boolean {
        // True when any CompactSpacebarFleetThread has the user as its host or among its guests.
        return threadsView.any { fleetThread ->
            fleetThread is CompactSpacebarFleetThread && (
                fleetThread.user.userIdentifier.id == userId ||
                fleetThread.guests.any { it.userIdentifier.id == userId })
        }
    }

    private val changeSignal: PublishSubject<ConstantFunction> = PublishSubject.create()

    override fun prependFleetThreads(
        newFleetThreads: Iterable<FleetThreadBase>,
        muteChangeNotifications: Boolean
    ): Single<MutableList<FleetThreadBase>> {
        // The insert runs when the Single is subscribed, once for each subscriber. New threads
        // keep their order ahead of existing ones, so adding [A, B] to [C] gives [A, B, C].
        return Single.create { r ->
            fleetThreads.addAll(0, newFleetThreads.toMutableList())
            if (!muteChangeNotifications) {
                changeSignal.onNext(ConstantFunction)
            }
            r.a(threadsView)
        }
    }

    fun clearFleetThreads() {
        // Does not emit on the change signal.
        fleetThreads.clear()
    }

    /**
     * The fleet is ignored and Completable.complete() is always returned.
     */
    override fun onFleetChanged(fleet: Fleet, muteChangeNotifications: Boolean): Completable {
        return Completable.complete()
    }

    /**
     * Returns the first thread whose id matches, or Maybe.empty() when none does.
     */
    fun findThreadByKey(args: String): Maybe<FleetThreadBase> {
        return threadsView.firstOrNull { fleetThread -> fleetThread.id == args }?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    fun getSpaceNameForUser(userId: Long): String? {
        for (fleetThread in threadsView) {
           if (fleetThread is CompactSpacebarFleetThread) {
               if (fleetThread.user.userIdentifier.id == userId ||
                   fleetThread.guests.any { it.userIdentifier.id == userId }) {
                   return fleetThread.broadcastId
               }
           }
        }
        return null
   }

    fun getCurrentSpaceName(userId: Long): String? {
        // A user outside any space gets the id of their first non-hidden thread, and a user inside
        // one gets that space's broadcastId.
        return if (!containsUser(userId))
            threadsView.firstOrNull { fleetThread -> fleetThread.user.userIdentifier.id == userId && !fleetThread.isHidden }?.id
        else
            getSpaceNameForUser(userId)
    }

    fun getSpaceState(userId: Long): FleetState {
        val unlantedSpaceForUserId = threadsView.firstOrNull { fleetThread -> fleetThread.user.userIdentifier.id == userId && !fleetThread.isHidden }
        // Space membership takes precedence over thread state: a user in a space gets ACTIVE_SPACE
        // even when a read thread of theirs also matches.
        return when {
            containsUser(userId) -> FleetState.ACTIVE_SPACE
            unlantedSpaceForUserId != null -> if (unlantedSpaceForUserId.isRead)
                FleetState.READ_FLEET
            else
                FleetState.UNREAD_FLEET
            else -> FleetState.NO_SPACE
        }
    }

    /**
     * Because this is a PublishSubject, subscribers receive only the signals emitted after they
     * subscribe.
     */
    fun getChangeSignal(): Observable<ConstantFunction> {
        return changeSignal
    }
}
