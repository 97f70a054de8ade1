/*
 * Maps the five tip jar emoji icons to descriptors made of a reaction type, dialog text and icon,
 * and maps tip jar reaction types back to their icons.
 */
package unnamed

object TipJarEmojis {

    private val tipJarEmojiMap =
        mapOf(
            EmojiIcon.GRINNING to
                ItemDescriptor(ReactionType.TipJarGrinningFace, DialogText.grinningFace, TipJarIcons.grinningFace),
            EmojiIcon.FOLDED to
                ItemDescriptor(ReactionType.TipJarFoldedHands, DialogText.foldedHands, TipJarIcons.foldedHands),
            EmojiIcon.RAISING to
                ItemDescriptor(ReactionType.TipJarRaisingHands, DialogText.raisingHands, TipJarIcons.raisingHands),
            EmojiIcon.CLAPPING to
                ItemDescriptor(ReactionType.TipJarClappingHands, DialogText.clappingHands, TipJarIcons.clappingHands),
            EmojiIcon.HUNDRED to
                ItemDescriptor(ReactionType.TipJarHundredPoints, DialogText.hundredPoints, TipJarIcons.hundredPoints),
        )

    /**
     * Returns the same read-only map on every call; it is built once, when the object initializes.
     */
    fun recipientEmojiMap(): Map<EmojiIcon, ItemDescriptor> = tipJarEmojiMap

    /**
     * Acts as the inverse of the map: each tip jar reaction returns the icon whose descriptor uses
     * it, and any other reaction gives null. A new emoji has to be added in both places.
     */
    fun ReactionType.toEmojiType(): EmojiIcon? {
        return when (this) {
            ReactionType.TipJarGrinningFace -> EmojiIcon.GRINNING
            ReactionType.TipJarFoldedHands -> EmojiIcon.FOLDED
            ReactionType.TipJarRaisingHands -> EmojiIcon.RAISING
            ReactionType.TipJarClappingHands -> EmojiIcon.CLAPPING
            ReactionType.TipJarHundredPoints -> EmojiIcon.HUNDRED
            else -> null
        }
    }
}
