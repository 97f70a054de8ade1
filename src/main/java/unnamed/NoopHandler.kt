package unnamed

/**
 * A [StickerConfig] implementation which does nothing.
 *
 */
internal object NoopHandler : StickerConfig
