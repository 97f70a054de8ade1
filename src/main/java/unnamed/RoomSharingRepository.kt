/*
 * Creates and deletes room sharings, streams the sharing list of a room, and exposes connect and
 * disconnect.
 */
package unnamed

interface RoomSharingRepository {
    fun shareRoom(roomId: String, tweetId: String): DeferredResult<RoomSharing>

    fun deleteSharing(roomId: String, sharingId: String): DeferredAction

    fun connect()

    fun observeSharings(roomId: String): io.reactivex.Observable<List<RoomSharing>>

    fun disconnect()
}
