/*
 * Maps each of five emoji choices to its icon name string.
 */
package unnamed

enum class EmojiIcon(val iconName: String) {
    GRINNING("emoji_grinning_face_icon"),
    FOLDED("emoji_folded_hands_icon"),
    RAISING("emoji_raising_hands_icon"),
    CLAPPING("emoji_clapping_hands_icon"),
    HUNDRED("emoji_hundred_points_icon")
}
