/*
 * Keeps newsletter info objects keyed by the trimmed newsletter name, in insertion order.
 */
package unnamed

class RevueCardCache {
    private val cards: MutableMap<String, TwitterNewsletterInfo> = LinkedHashMap()

    fun getCard(newsletter: String): TwitterNewsletterInfo? {
        return cards[newsletter.trim()]
    }

    fun hasCard(newsletter: String): Boolean {
        return cards.containsKey(newsletter.trim())
    }

    fun putCard(newsletter: String, revueCardContext: TwitterNewsletterInfo) {
        // Blank names are never stored, so no key is empty after trimming.
        if (newsletter.isBlank()) {
            return
        }

        cards[newsletter.trim()] = revueCardContext
    }

    fun updateCard(newsletter: String, updatedState: SubscriptionState) {
        // Changes the stored object in place; unknown or blank names are ignored.
        if (newsletter.isBlank() || cards[newsletter.trim()] == null) {
            return
        }

        cards[newsletter.trim()]!!.setSubscriptionStatus(updatedState)
    }
}
