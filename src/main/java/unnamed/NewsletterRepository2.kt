/*
 * Fetches a newsletter subscribe result by bundling the account id and source into one argument
 * object for the data source.
 */
package unnamed

import io.reactivex.Single

class NewsletterRepository2(private val dataSource: NewsletterSourceFetcher) {

    fun fetchNewsletter(
        revueAccountId: String,
        newsletterSource: String
    ): Single<RevueSubscribeResult> {
        return dataSource.fetch(NewsletterSourceFetcher.NewsletterArgs(revueAccountId, newsletterSource))
    }
}
