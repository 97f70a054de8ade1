/*
 * Holds a sticker image's URL, an optional still-image URL, and its width and height. equals and
 * hashCode use all four fields, so equal instances hash alike. The nested serializer writes url,
 * stillImageUrl, width and height in that order, and read takes them back in the same order. The
 * two must change together, or stored data will be misread.
 */
package unnamed

import java.io.IOException

class StickerImageInfo(
    val url: String,
    val stillImageUrl: String?,
    val width: Int,
    val height: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerImageInfo) return false

        if (url != other.url) return false
        if (stillImageUrl != other.stillImageUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null still URL adds 0, so two instances with null still URLs hash alike.
        result = 31 * result + (stillImageUrl?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "StickerImageInfo(url=$url, stillImageUrl=$stillImageUrl, width=$width, height=$height)"
    }

    object StickerImageInfoSerializer : ObjectSerializer2<StickerImageInfo>() {
        /**
         * The type name is the class's simple name, so renaming the class changes it.
         */
        override fun getTypeName() =
            StickerImageInfo::class.java.simpleName

        @Throws(IOException::class)
        override fun read(
            input: Input,
            versionNumber: Int
        ): StickerImageInfo? {
            // Returns null instead of an instance when no url was stored.
            val url = input.readString() ?: return null
            // May be null, matching the nullable field written by write.
            val stillImageUrl = input.readString()
            val width = input.readInt()
            val height = input.readInt()
            return StickerImageInfo(url, stillImageUrl, width, height)
        }

        @Throws(IOException::class)
        override fun write(output: Output<out Output<*>>, value: StickerImageInfo) {
            output.writeString(value.url)
            output.writeString(value.stillImageUrl)
            output.writeInt(value.width)
            output.writeInt(value.height)
        }
    }
}
