/*
 * Builds a cancel request for a product id and turns its result into ConstantFunction.INSTANCE,
 * throwing when the response failed or had no data.
 */
package unnamed

class SubscriptionRemovalRequester(
    private val errorReporter: ErrorReporter
) : RequestOperation<String, ConstantFunction, CancelProductSubscription>() {

    override fun handleResult(request: CancelProductSubscription): ConstantFunction {
        val response: ApiResponse<NoValue, EntityList> = request.result
        // error() throws IllegalStateException, so callers receive a failure as an exception
        // rather than as a return value.
        if (!response.success || response.data == null) {
            error("Subscriptions: Failed to remove subscription")
        }

        return ConstantFunction.INSTANCE
    }

    override fun createRequest(productId: String) =
        CancelProductSubscription(
            productId = productId
        )
}
