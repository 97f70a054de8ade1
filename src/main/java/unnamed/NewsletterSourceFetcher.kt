/*
 * Builds a newsletter-source request from the stored user and the Args, then turns the finished
 * request's result into a RevueSubscribeResult or throws.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class NewsletterSourceFetcher(
    private val userIdentifier: UserIdentifier
) : RequestOperation<NewsletterSourceFetcher.Args, RevueSubscribeResult, NewsletterSourceRequest>() {

    override fun createRequest(args: Args): NewsletterSourceRequest {
        return NewsletterSourceRequest(userIdentifier, args.revueAccountId, args.newsletterSource)
    }

    override fun parseResponse(request: NewsletterSourceRequest): RevueSubscribeResult {
        val result = request.result
        if (result.isSuccess) {
            // A successful result must carry a response object; the non-null assertion throws
            // NullPointerException otherwise.
            return result.responseObject!!
        } else {
            // The exception message is the request's error, or one built from the raw error code
            // when no error object is present.
            throw IllegalStateException((result.error ?: RequestError(ErrorCode(result.errorCode))).toString())
        }
    }

    data class Args(val revueAccountId: String, val newsletterSource: String)
}
