/*
 * Sticker configuration interface exposing DefaultStickerConfig to Java as static field DEFAULT.
 */
package unnamed

interface StickerConfig {

    companion object {
        @JvmField
        val DEFAULT: StickerConfig = DefaultStickerConfig
    }
}
