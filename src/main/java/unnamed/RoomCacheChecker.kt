package unnamed

import io.reactivex.Observable

interface RoomCacheChecker {
    /**
     * @param roomId the ID of the room to check
     */
    fun isRoomCached(roomId: String): Observable<Boolean>
}
