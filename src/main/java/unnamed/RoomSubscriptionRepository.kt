package unnamed

import io.reactivex.Scheduler

class RoomSubscriptionRepository(
    private val isSubscribedDataSource: IsSubscribedDataSource,
    private val ioScheduler: Scheduler
) : RoomCacheChecker {
    /**
     * A room counts as cached exactly when its fetched state says subscribed.
     */
    override fun isRoomCached(roomId: String): u100<Boolean> {
        return isSubscribedDataSource.fetch(roomId)
            .a0(ioScheduler)
            .K(IsSubscribed::isSubscribed)
    }
}
