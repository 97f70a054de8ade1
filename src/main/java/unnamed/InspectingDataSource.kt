/*
 * Wraps a TopicsFetcher and hands request creation and result building to it. Each request's raw
 * response goes to an inspector once the result exists.
 */
package unnamed

class InspectingDataSource<A,Res>(
    private val wrappedDataSource: TopicsFetcher<A,Res>,
    private val httpResultInspector: HttpResultInspector
) : RequestOperation<A, Result8<Res, EntityList>, ApiRequest<A, Res>>() {

    protected override fun newRequest(args: A): ApiRequest<A, Res> {
        return this.wrappedDataSource.newRequest(args)
    }

    protected override fun newResult(request: ApiRequest<A, Res>): Result8<Res, EntityList> {
        val result8 = this.wrappedDataSource.newResult(request)
        // Runs after the wrapped result is built and cannot change it; the response it gets may be
        // null.
        httpResultInspector.inspect(request.result)
        return result8
    }

    fun interface HttpResultInspector {
        fun inspect(response: ApiResponse<*, *>?)
    }
}
