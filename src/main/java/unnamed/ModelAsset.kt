/*
 * Pairs a model URL with its GLB or USDZ content type, and serializes it as a nullable type
 * followed by the URL string.
 */
package unnamed

data class ModelAsset(val url: String, val contentType: ContentType) {

    enum class ContentType { GLB, USDZ }

    object ModelAssetSerializer : ObjectSerializer2<ModelAsset>() {

        override fun read(input: Input, versionNumber: Int): ModelAsset? {
            val contentType = input.readNullable(DisplayTypeSerializer.enumSerializer(ContentType::class.java))
            // A null type ends the read without consuming a URL and yields no asset.
            if (contentType != null) {
                val url = input.readNotNullString()
                return ModelAsset(url, contentType)
            }
            return null
        }

        override fun write(output: Output<*>, modelAsset: ModelAsset) {
            // Write order must mirror read: type first, then URL.
            output.writeNullable(modelAsset.contentType, DisplayTypeSerializer.enumSerializer(ContentType::class.java))
            output.writeString(modelAsset.url)
        }
    }
}
