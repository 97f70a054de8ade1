/*
 * A batch request over a collection of URLs that adds nothing to BatchRequestOperation: it passes
 * every argument through unchanged, and scribing the result defaults to on.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class MultiUrlRequest constructor(
    onCompleteNotification: Callback4<MultiUrlRequest>,
    owner: UserIdentifier,
    httpRequestController: RequestDispatcher,
    urls: Collection<String>,
    operationType: RequestType,
    builder: HostPathRequestFactory,
    shouldScribeResult: Boolean = true) : BatchRequestOperation(
    onCompleteNotification,
    owner,
    httpRequestController,
    urls,
    operationType,
    builder,
    shouldScribeResult
)
