/*
 * Caches, per user id, a follow flag and an avatar flag, and applies them to room user items on
 * request. withCachedState returns the items with the cached values applied. It also starts one
 * batched lookup for ids missing from either cache that are not already pending. A successful
 * lookup fills both caches on the main scheduler and emits on stateStream. A failed lookup stores
 * false for every requested id and does not emit. Each audio level change cancels in-flight
 * lookups and forgets pending ids, and that subscription ends when releaseCompletable completes.
 */
package unnamed

import android.util.Log
import com.twitter.rooms.manager.RoomStateManager
import com.twitter.rooms.model.helpers.RoomUserItem
import io.reactivex.Observable
import unnamed.Scheduler
import io.reactivex.disposables.CompositeDisposable
import unnamed.Disposable
import unnamed.PublishSubject

class RoomUsersCache(
    private val usersRepository: UsersRepository,
    roomStateManager: RoomStateManager,
    private val releaseCompletable: CompletableAction,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {

    private val subject = PublishSubject.create<NoValue>()
    private val isFollowingCache = mutableMapOf<Long, Boolean>()
    /**
     * Only value is read here; createdAt is recorded but never consulted.
     */
    private val hasAvatarCache = mutableMapOf<Long, TtlValue<Boolean>>()
    private val disposables = CompositeDisposable()
    /**
     * Ids already requested, so repeated withCachedState calls do not request them again while a
     * lookup is in flight.
     */
    private val missingUserIds = mutableSetOf<Long>()

    val stateStream: Observable<NoValue>
        get() = subject

    init {
        val disposable = roomStateManager.audioLevelChanges
            .subscribe { onRoomStateChanged(it) }

        // Keeps the room-state subscription alive until release completes.
        releaseCompletable.onCompleteRun { disposeSubscription(disposable) }
    }

    private fun onRoomStateChanged(roomState: RoomState?) {
        // CompositeDisposable.clear disposes in-flight lookups without closing the container.
        // Clearing missingUserIds lets those ids be requested again on the next call.
        disposables.clear()
        missingUserIds.clear()
    }

    private fun disposeSubscription(subscription: Disposable) {
        subscription.dispose()
    }

    private fun withCachedFollowStatus(user: RoomUserItem): RoomUserItem {
        val isFollowing = isFollowingCache[user.twitterUserIdLong] ?: return user
        return user.copy(isFollowing = isFollowing)
    }

    private fun withCachedCreatedAt(user: RoomUserItem): RoomUserItem {
        val hasAvatar = hasAvatarCache[user.twitterUserIdLong] ?: return user
        return user.copy(hasNftAvatar = hasAvatar.value)
    }

    private fun getAndUpdateCache(userIds: List<Long>) {
        if (userIds.isNotEmpty()) {
            // firstOrError takes only the repository's first emission.
            disposables.add(usersRepository.lookupUsers(userIds)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .firstOrError()
                .subscribe(
                    { users ->
                        users.forEach { user ->
                            isFollowingCache[user.userId] = Friendships.isFollowing(user.friendship)
                            hasAvatarCache[user.userId] = TtlValue(user.hasNftAvatar ?: false)
                        }
                        // Clears every pending id, including ids from other batches that are still
                        // in flight.
                        missingUserIds.clear()
                        subject.onNext(NoValue)
                    },
                    { throwable ->
                        ErrorReporter.report(throwable)
                        Log.d("ROOM_LOGS", "RoomUsersCache ./lookup error : ${throwable.message}")
                        // Once both caches hold these ids, shouldFetchUserInfo returns false for
                        // them, so they are not looked up again.
                        userIds.forEach { userId ->
                            isFollowingCache[userId] = false
                            hasAvatarCache[userId] = TtlValue(false)
                        }
                        missingUserIds.clear()
                    }
                ))
        }
    }

    /**
     * Fetch when either cache lacks the id and no lookup for it is pending.
     */
    private fun shouldFetchUserInfo(user: RoomUserItem): Boolean =
        (!hasAvatarCache.containsKey(user.twitterUserIdLong) || !isFollowingCache.containsKey(user.twitterUserIdLong)) && user.twitterUserIdLong !in missingUserIds

    fun withCachedState(
        items: Set<RoomUserItem>
    ): Set<RoomUserItem> {
        // With the cache disabled, items pass through untouched and no lookup starts.
        if (RoomFeatures.isUsersCacheDisabled()) {
            return items
        }
        val userIdsToFetch = mutableSetOf<Long>()
        val cachedItems = items.map { item ->
            if (shouldFetchUserInfo(item)) {
                userIdsToFetch += item.twitterUserIdLong
                missingUserIds += item.twitterUserIdLong
            }
            // Items queued for fetching are still returned now, with whatever values are already
            // cached.
            withCachedCreatedAt(withCachedFollowStatus(item))
        }

        this.getAndUpdateCache(userIdsToFetch.toList())
        return cachedItems.toSet()
    }

    /**
     * Overwrites the follow entry with true and emits so observers re-read.
     */
    fun markSpam(userId: Long) {
        isFollowingCache[userId] = true
        subject.onNext(NoValue)
    }

    fun unmarkSpam(userId: Long) {
        isFollowingCache[userId] = false
        subject.onNext(NoValue)
    }

    data class TtlValue<T>(
        val value: T,
        val createdAt: Long = CurrentTime.millis()
    )
}
