package unnamed

/**
 * The colour chosen for a reaction emoji: a skin tone for the hand emojis, a shade for the heart,
 * or Default (the emoji as it is). The emoji files held it as NavigationState, which is another
 * class (a navigation state) under that name.
 */
sealed class EmojiColor {
    object Default : EmojiColor()
    object SkinToneLight : EmojiColor()
    object SkinToneMediumLight : EmojiColor()
    object SkinToneMedium : EmojiColor()
    object SkinToneMediumDark : EmojiColor()
    object SkinToneDark : EmojiColor()
    object HeartBlue : EmojiColor()
    object HeartGreen : EmojiColor()
    object HeartYellow : EmojiColor()
    object HeartOrange : EmojiColor()
    object HeartRed : EmojiColor()
}
