/*
 * Unwraps a completed request's result data, throwing when that data is null.
 */
package unnamed

public abstract class BaseResultRequest<A, T, R : UserHttpOperation<T>> : RequestOperation<A, T, R>() {
    override fun extractResult(request: R): T {
        val result = request.getResult()

        val intermediate = result.data

        if (intermediate == null) {
            // With no reported error, one is built from the status code.
            val error = result.error ?: EntityList(ErrorCode(result.statusCode))
            throw IllegalStateException(error.toString())
        }

        return intermediate
    }
}
