package unnamed

import java.io.IOException

/** Creates an [OperationRequest] for the given operation. */
class DefaultOperationRunner : OperationExecutor {
    /**
     * This only wraps the operation in a request; nothing is executed here.
     */
    @Throws(IOException::class)
    override fun <D : ApiOperation.ResponseData> execute(operation: ApiOperation<D>): OperationRequest<D> =
        OperationRequest(operation)
}
