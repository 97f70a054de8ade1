/*
 * Holds a sticker provider's id and display name, with a serializer that writes and reads both as
 * strings in a fixed order.
 */
package unnamed

data class StickerProvider(
    val id: String,
    val displayName: String
) {
    object StickerProviderSerializer : ObjectSerializer2<StickerProvider>() {

        override fun getTypeName(): String = StickerProvider::class.java.simpleName

        /**
         * Returns null if either string is missing. versionNumber is ignored, so every stored
         * version must use this two-string layout.
         */
        override fun readObject(input: Input, versionNumber: Int): StickerProvider? {
            val id = input.readString() ?: return null
            val displayName = input.readString() ?: return null
            return StickerProvider(id, displayName)
        }

        /**
         * The write order, id then displayName, must match the read order in readObject.
         */
        override fun writeObject(output: Output<*>, obj: StickerProvider) {
            output.writeString(obj.id)
            output.writeString(obj.displayName)
        }
    }
}
