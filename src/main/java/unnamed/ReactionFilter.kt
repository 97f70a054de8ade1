/*
 * Maps each reaction filter to the reaction types it matches: ALL covers all five types, and each
 * other entry covers exactly one.
 */
package unnamed

import unnamed.ReactionType.Cheer
import unnamed.ReactionType.Haha
import unnamed.ReactionType.Hmm
import unnamed.ReactionType.Like
import unnamed.ReactionType.Sad

enum class ReactionFilter(val supportedTypes: List<ReactionType>) {
    ALL(listOf(Cheer, Like, Haha, Hmm, Sad)),
    CHEER(listOf(Cheer)),
    LIKE(listOf(Like)),
    HAHA(listOf(Haha)),
    HMM(listOf(Hmm)),
    SAD(listOf(Sad))
}
