/*
 * Helpers that classify ApiResponse outcomes as network failures, as successes without an error
 * body, or as valid results with an optional check that the body is non-null.
 */
package unnamed

object ResultUtils {
    @JvmStatic
    fun <RESPONSE, ERROR> ApiResponse<RESPONSE, ERROR>.isNetworkFailure(): Boolean {
        return when (isSuccess) {
            true -> false
            // A failure counts only when the call got no answer from the network.
            false -> isNetworkError
        }
    }

    private fun <RESPONSE, ERROR> isSuccessWithoutError(result: ApiResponse<RESPONSE, ERROR>): Boolean {
        return result.isSuccess && result.errorBody == null
    }

    @JvmStatic
    fun <RESPONSE, ERROR> isValidResult(
        result: ApiResponse<RESPONSE, ERROR>,
        checkResponseIsValid: Boolean = false,
    ): Boolean {
        // With checkResponseIsValid false, any success is valid, even with a null body.
        return result.isSuccess && (if (checkResponseIsValid) result.body != null else true)
    }

    @JvmStatic
    fun <RESPONSE, ERROR> isValidOrSuccessful(result: ApiResponse<RESPONSE, ERROR>): Boolean {
        // When isSuccessful() holds, a non-null errorBody makes the result invalid; otherwise the
        // result is judged by isSuccess alone.
        return if (result.isSuccessful()) isSuccessWithoutError(result) else isValidResult(result = result)
    }
}
