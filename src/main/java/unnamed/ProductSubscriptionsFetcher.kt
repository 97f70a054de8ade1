/*
 * Builds an argument-free ProductSubscriptionsRequest and turns its result into a
 * ProductSubscriptionsResponse.
 */
package unnamed

class ProductSubscriptionsFetcher(private val errorReporter: ErrorReporter) : RequestOperation<ConstantFunction, ProductSubscriptionsResponse, ProductSubscriptionsRequest>() {

    override fun createRequest(args: ConstantFunction): ProductSubscriptionsRequest = ProductSubscriptionsRequest()

    override fun extractResponse(request: ProductSubscriptionsRequest): ProductSubscriptionsResponse = request.result.let {
        // A failed request or a null response object is reported and replaced by a response with
        // an empty list, so callers get an empty result instead of a failure.
        if (!it.isSuccess || it.responseObject == null) {
            errorReporter.report(Error("ListProductSubscriptions: Failed to retrieve Product Subscriptions"))

            ProductSubscriptionsResponse(listOf())
        } else it.responseObject!!
    }
}
