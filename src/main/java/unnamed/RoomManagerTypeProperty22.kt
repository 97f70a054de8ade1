package unnamed

internal object RoomManagerTypeProperty22 : ept(
    RoomState::class.java, "roomManagerType", "getRoomManagerType()Lcom/twitter/rooms/model/helpers/RoomManagerType;", 0) {
    /**
     * Reads the same roomManagerType field; other receiver types throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as RoomState).roomManagerType
}
