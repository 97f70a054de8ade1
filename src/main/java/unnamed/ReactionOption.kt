/*
 * Closed set of reaction choices: fixed preset singletons plus reactions that carry an emoji type,
 * one of them with a color.
 */
package unnamed

/**
 * hasLongPress defaults to false; only Reaction passes true, so the presets and ReactionColor
 * never report a long press.
 */
sealed class ReactionOption(val hasLongPress: Boolean = false) {
    object PresetA : ReactionOption()
    object PresetB : ReactionOption()
    object PresetC : ReactionOption()
    object PresetD : ReactionOption()
    object PresetE : ReactionOption()
    object PresetF : ReactionOption()
    object PresetI : ReactionOption()
    object PresetJ : ReactionOption()
    object PresetK : ReactionOption()
    object PresetL : ReactionOption()
    object PresetM : ReactionOption()
    object PresetN : ReactionOption()
    object PresetO : ReactionOption()
    object PresetP : ReactionOption()
    object PresetQ : ReactionOption()
    /**
     * As data classes, two ReactionColor values with the same color and emoji compare equal.
     */
    data class ReactionColor(val color: EmojiColor, val emoji: EmojiType) : ReactionOption()
    data class Reaction(val emojiType: EmojiType) : ReactionOption(hasLongPress = true)
}
