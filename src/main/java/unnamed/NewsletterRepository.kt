package unnamed

class NewsletterRepository(
    private val cache: RevueCardCache,
    private val dataSource: SearchRequestFactory
) {
    /**
     * The cache is checked first, keyed by newsletter. revueAccountId is used only on a miss.
     */
    fun fetchNewsletter(newsletter: String, revueAccountId: String): u100<RevueCardContextResult> {
        return if (!cache.hasCard(newsletter)) {
            fetchFromRemote(newsletter, revueAccountId)
        } else {
            u100.I(cache.getCard(newsletter))
        }
    }

    fun saveButtonState(newsletter: String, cardButtonState: SubscriptionState) {
        cache.updateCard(newsletter, cardButtonState)
    }

    /**
     * Queries by account id but caches under the newsletter key.
     */
    fun fetchFromRemote(newsletter: String, revueAccountId: String): u100<RevueCardContextResult> {
        return dataSource.querySingle(revueAccountId)
                .w { result ->
                    cache.putCard(newsletter, result.success)
                }
                .K {
                    it.success
                }
    }
}
