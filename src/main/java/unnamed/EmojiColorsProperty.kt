/*
 * Property reference to RoomState.emojiColors; get casts the receiver to RoomState and returns
 * that map.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object EmojiColorsProperty : PropertyReference1Impl(
    RoomState::class.java,
    "emojiColors",
    "getEmojiColors()Ljava/util/Map;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).emojiColors
}
