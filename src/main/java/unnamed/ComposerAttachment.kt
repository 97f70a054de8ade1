/*
 * Models three kinds of composer attachment and orders them by a fixed rank: media first, then
 * tweet, then card.
 */
package unnamed

sealed class ComposerAttachment : Comparable<ComposerAttachment> {

    val sortOrder: Int
        get() = when (this) {
            is Media -> 0
            is Tweet -> 1
            is Card -> 2
        }

    data class Media(val mediaEntity: ActionEntity) : ComposerAttachment()

    data class Tweet(val tweet: Tweet2?) : ComposerAttachment()

    data class Card(val card: CardData3) : ComposerAttachment()

    /**
     * Ranks lie in 0..2, so the difference stays small; for example, Card against Media gives 2.
     */
    override fun compareTo(other: ComposerAttachment): Int =
        sortOrder - other.sortOrder
}
