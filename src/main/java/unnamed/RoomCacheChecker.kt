package unnamed

interface RoomCacheChecker {
    /**
     * @param roomId the ID of the room to check
     */
    fun isRoomCached(roomId: String): AsyncStream<Boolean>
}
