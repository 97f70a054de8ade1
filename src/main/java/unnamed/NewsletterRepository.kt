/*
 * Serves newsletter card results from the card cache, keyed by newsletter name. On a miss it
 * queries the data source by account id and caches the result.
 */
package unnamed

import io.reactivex.Single

class NewsletterRepository(
    private val cache: RevueCardCache,
    private val dataSource: SearchRequestFactory
) {
    fun fetchNewsletter(newsletter: String, revueAccountId: String): Single<RevueCardContextResult> {
        // A cached card is returned without any remote call, so a card stays cached until
        // updateCard or putCard replaces it.
        return if (!cache.hasCard(newsletter)) {
            fetchFromRemote(newsletter, revueAccountId)
        } else {
            Single.just(cache.getCard(newsletter))
        }
    }

    fun saveButtonState(newsletter: String, cardButtonState: SubscriptionState) {
        cache.updateCard(newsletter, cardButtonState)
    }

    fun fetchFromRemote(newsletter: String, revueAccountId: String): Single<RevueCardContextResult> {
        return dataSource.querySingle(revueAccountId)
                .w { result ->
                    cache.putCard(newsletter, result.success)
                }
                .K {
                    it.success
                }
    }
}
