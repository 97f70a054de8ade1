package unnamed

/**
 * Stores an id and a FleetSticker2 core and returns them unchanged from the overridden accessors.
 */
class StickerItem(private val id: String, private val stickerCore: FleetSticker2) : FleetSticker(id, stickerCore) {
    override fun id(): String = id

    override fun stickerCore(): FleetSticker2 = stickerCore
}
