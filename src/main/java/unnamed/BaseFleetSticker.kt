/*
 * Sealed base for sticker tray entries, with a hand-written serializer that writes each object's
 * subclass simple name first. A section item then stores its title and two flags. A sticker or
 * recents item stores its id and the core object through CoreSerializer. Reading switches on that
 * name and returns null for an unknown name or a missing id or core.
 */
package unnamed

import java.io.IOException

sealed class BaseFleetSticker(open val id: String, open val stickerCore: FleetSticker2?) {

    companion object

    object FleetStickerSerializer : ObjectSerializer2<BaseFleetSticker>() {
        // The subclass's simple name is written ahead of its fields
        @Throws(IOException::class)
        override fun serializeObject(output: Output<*>, sticker: BaseFleetSticker) {
            output.writeString(sticker::class.simpleName)
            if (sticker is TraySectionItem) {
                output.writeString(sticker.title)
                output.writeBoolean(sticker.isFromSearch)
                output.writeBoolean(sticker.isExpanded)
            } else if (sticker is StickerItem || sticker is RecentsItem) {
                output.writeString(sticker.id)
                output.writeObject(
                    sticker.stickerCore,
                    FleetSticker2.CoreSerializer
                )
            }
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeObject(input: Input, versionNumber: Int): BaseFleetSticker? {
            val subclassName = input.readString()
            return if (subclassName == TraySectionItem::class.java.getSimpleName()) {
                val id = input.readString() ?: return null
                // The arguments are read in write order, which Kotlin keeps left to right: title,
                // then isFromSearch, then isExpanded.
                TraySectionItem(id, input.readBoolean(), input.readBoolean())
            } else if (subclassName == StickerItem::class.java.getSimpleName()) {
                val id = input.readString() ?: return null
                val fleetStickerCore = input.readObject(
                    FleetSticker2.CoreSerializer
                )
                    ?: return null
                StickerItem(id, fleetStickerCore)
            } else if (subclassName == RecentsItem::class.java.getSimpleName()) {
                val id = input.readString() ?: return null
                val fleetStickerCore = input.readObject(
                    FleetSticker2.CoreSerializer
                )
                    ?: return null
                RecentsItem(id, fleetStickerCore)
            } else {
                // An unrecognised subclass name yields null rather than an exception.
                null
            }
        }

        /**
         * The type name is always the base class's name, whichever subclass is being serialized.
         */
        override fun getTypeName(): String {
            return BaseFleetSticker::class.java.getSimpleName()
        }
    }
}
