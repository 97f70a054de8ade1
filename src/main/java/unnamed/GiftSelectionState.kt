/*
 * Sealed state with one case, a gift selection identified by tweet id.
 */
package unnamed

sealed class GiftSelectionState {
    data class GiftSelection(val tweetId: Long) : GiftSelectionState()
}
