package unnamed

import unnamed.EmojiReaction.Cheer
import unnamed.EmojiReaction.Haha
import unnamed.EmojiReaction.Hmm
import unnamed.EmojiReaction.Like
import unnamed.EmojiReaction.Sad

/**
 * ALL lists every reaction; each other entry filters to one reaction.
 */
enum class ReactionFilter(val supportedTypes: List<EmojiReaction>) {
    ALL(listOf(Cheer, Like, Haha, Hmm, Sad)),
    CHEER(listOf(Cheer)),
    LIKE(listOf(Like)),
    HAHA(listOf(Haha)),
    HMM(listOf(Hmm)),
    SAD(listOf(Sad))
}
