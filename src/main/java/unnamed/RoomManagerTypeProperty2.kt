package unnamed

internal object RoomManagerTypeProperty2 : ept(
    RoomState::class.java, "roomManagerType", "getRoomManagerType()Lcom/twitter/rooms/model/helpers/RoomManagerType;", 0) {
    /**
     * Receivers that are not RoomState throw ClassCastException from this cast.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as RoomState).roomManagerType
}
