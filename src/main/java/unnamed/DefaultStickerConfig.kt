package unnamed

/**
 * The sticker configuration used where none is given.
 */
object DefaultStickerConfig : StickerConfig
