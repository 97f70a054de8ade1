/*
 * Serializes a FleetSticker2 as a class-name tag followed by a payload, and only StickerCoreImage
 * has a payload.
 */
package unnamed

import java.io.IOException

interface FleetSticker2 {
    companion object {
        val empty: FleetSticker2 = object : FleetSticker2 {}
    }
    object FleetStickerSerializer : ObjectSerializer2<FleetSticker2>() {

        override fun getTypeName(): String {
            // The registered type name comes from BaseFleetSticker, not from this interface.
            return BaseFleetSticker::class.java.simpleName
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(input: Input, versionNumber: Int): FleetSticker2? {
            // The tag written first by serializeValue is read here. Any tag other than
            // StickerCoreImage's gives null and nothing more is read.
            if (input.readString() == StickerCoreImage::class.java.simpleName) {
                return StickerCoreImage.StickerCoreImageSerializer.deserialize(input)
            }

            return null
        }

        @Throws(IOException::class)
        override fun serializeValue(output: Output<out Output<*>>, value: FleetSticker2) {
            // This tag must come before the payload, because deserializeValue reads it first.
            output.writeString(value::class.simpleName)

            if (value is StickerCoreImage) {
                StickerCoreImage.StickerCoreImageSerializer.serialize(output, value)
            }
        }
    }
}
