/*
 * Builds an UndoTweetSyncSettingsRequest from the given sync data and turns the finished request's
 * result into the shared ConstantFunction value.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

/**
 * A request runner class used to make a request using [UndoTweetSyncSettingsRequest]
 */
class CollabRequestRunner(
    private val errorReporter: ErrorReporter
) : RequestOperation<UndoTweetSyncData, ConstantFunction, UndoTweetSyncSettingsRequest>() {

    override fun createRequest(
        args: UndoTweetSyncData
    ) = UndoTweetSyncSettingsRequest(undoTweetSyncData = args)

    override fun processResponse(request: UndoTweetSyncSettingsRequest): ConstantFunction {
        val result = request.result

        // Success needs both a successful result and a non-null body; any other result is sent to
        // the error reporter, yet the same constant is returned either way.
        return if (result.success && result.body != null) {
            ConstantFunction.INSTANCE
        } else {
            errorReporter.report(HttpRequestResultException.create(result))
            ConstantFunction.INSTANCE
        }
    }
}
