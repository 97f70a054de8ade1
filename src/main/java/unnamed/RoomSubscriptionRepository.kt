/*
 * Reports whether a room is cached by fetching its subscription record for the id and mapping it
 * to its isSubscribed flag.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class RoomSubscriptionRepository(
    private val isSubscribedDataSource: IsSubscribedDataSource,
    private val ioScheduler: Scheduler
) : RoomCacheChecker {
    override fun isRoomCached(roomId: String): Single<Boolean> {
        return isSubscribedDataSource.fetch(roomId)
            .a0(ioScheduler)
            .K(IsSubscribed::isSubscribed)
    }
}
