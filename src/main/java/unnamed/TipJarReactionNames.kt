package unnamed

/**
 * Maps the five tip-jar reaction types to short names; every other reaction type yields null, so
 * callers must handle a missing name.
 */
object TipJarReactionNames {
    fun getTipJarReactionName(reactionType: ReactionType): String? {
        return when (reactionType) {
            ReactionType.TipJarHundredPoints -> "HundredPoints"
            ReactionType.TipJarClappingHands -> "ClappingHands"
            ReactionType.TipJarRaisingHands -> "RaisingHands"
            ReactionType.TipJarFoldedHands -> "FoldedHands"
            ReactionType.TipJarGrinningFace -> "GrinningFace"
            else -> null
        }
    }
}
