/*
 * Pairs an identifier with a sticker core as a fleet sticker.
 */
package unnamed

class StickerItem(
    override val id: String,
    override val stickerCore: FleetSticker2
) : FleetSticker(id, stickerCore)
