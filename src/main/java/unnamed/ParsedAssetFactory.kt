/*
 * Registers a parser under each of the names AnimationAsset and ImageAsset, each reading JSON into
 * its own class through JsonParser2.parseObject. The constructor uses this map unless the caller
 * passes another.
 */
package unnamed

/**
 * Type adapter that picks an asset parser by the asset's type name.
 */
class ParsedAssetFactory @JvmOverloads constructor(
    parsersMap: JsonParsersMap<Marker2?> = DEFAULT_PARSERS
) : JsonTypeAdapter<Marker2?>(parsersMap) {
    companion object {
        /**
         * Each lambda asserts the reader is non-null, so a null reader throws
         * NullPointerException.
         */
        private val DEFAULT_PARSERS: JsonParsersMap<Marker2?> = JsonParsersMap.Builder<Marker2?>()
            .put("AnimationAsset") { reader -> parseAnimationAsset(reader!!) }
            .put("ImageAsset") { reader -> parseImageAsset(reader!!) }
            .build()

        private fun parseAnimationAsset(reader: JsonParser): Marker2 {
            return JsonParser2.parseObject<AnimationAsset?>(reader, AnimationAsset::class.java)
        }

        private fun parseImageAsset(reader: JsonParser): Marker2 {
            return JsonParser2.parseObject<ImageAsset?>(reader, ImageAsset::class.java)
        }
    }
}
