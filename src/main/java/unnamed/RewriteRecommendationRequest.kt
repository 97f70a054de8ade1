/*
 * Checks a host rewrite recommendation by sending a traffic connection validation request to the
 * candidate's URL, then applies or discards the rewrite based on the result. The recommendation
 * must be valid when the object is constructed. createRequest must run while no batch operation
 * exists. Its callback expects that batch operation to have been set to the very request it
 * receives.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import java.util.Locale

class RewriteRecommendationRequest(
    callback: Callback4<RewriteRequestBase>,
    context: Context,
    owner: UserIdentifier,
    httpRequestController: RequestDispatcher,
    rewriteRecommendation: RewriteRecommendation
) : RewriteRequestBase(callback, context, owner, httpRequestController) {
    private val rewriteRecommendation: RewriteRecommendation
    override fun createRequest(): MultiUrlRequest {
        // The assertion means this must be called before any batch operation has been assigned, so
        // it can build the request only once.
        Assertions.check(batchOperation == null)
        return MultiUrlRequest(
            { request: MultiUrlRequest? -> applyRecommendation(request!!) },
            context,
            owner,
            listOf(rewriteRecommendation.candidate.url),
            RequestType.TRAFFIC_CONNECTION_VALIDATION,
            HostPathRequestFactory.legacyFactory
        )
    }

    private fun applyRecommendation(request: MultiUrlRequest) {
        Assertions.check(batchOperation != null)
        if (batchOperation !== request) {
            // Results of a request that is no longer the current one are ignored.
            return
        }

        // Only the first sub-request decides whether the rewrite is applied.
        val iterator = batchOperation!!.requests.iterator()
        Assertions.check(iterator.hasNext())
        val subrequest: OneShotUrlRequest? =
            if (iterator.hasNext()) iterator.next() else null
        // The rewrite goes ahead only when a first sub-request exists, is applicable and has its
        // options enabled. If any of these is false, the recommendation is discarded.
        val proceed =
            subrequest != null && (subrequest.isApplicable) && (subrequest.options.isEnabled)
        Sentinel
            .logData(
                String.format(
                    Locale.ENGLISH, "%s recommendation for %s -> %s",
                    if (proceed) "applying" else "discarding", rewriteRecommendation.hostname,
                    rewriteRecommendation.candidate.name
                )
            )
        if (proceed) {
            applyRewrite(
                rewriteRecommendation.hostname,
                rewriteRecommendation.candidate, rewriteRecommendation
            )
        } else {
            // On discard, a dynamic host discard event is scribed before falling back to the
            // default.
            TrafficClientEvents.scribe(TrafficClientEvents.getDynamicHostDiscard())
            fallbackToDefault()
        }
    }

    init {
        Assertions.check(rewriteRecommendation.isValid())
        this.rewriteRecommendation = rewriteRecommendation
    }
}
