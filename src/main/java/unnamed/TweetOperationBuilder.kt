/*
 * Holds the arguments for a TweetOperation and creates one, with a completion listener attached,
 * each time build is called. The caller's optional listener is wrapped in an adapter that forwards
 * completion, so a null listener yields an operation that completes without notifying anyone.
 */
package unnamed

import android.content.Context

import com.twitter.util.user.UserIdentifier

class TweetOperationBuilder @JvmOverloads constructor(
    private val context: Context,
    private val owner: UserIdentifier,
    private val tweet: Tweet2? = null,
    private val tweetId: Long? = null,
    private val repliedTweetId: Long? = null,
    private val asyncOperationController: AsyncOperationController? = null,
    private val shouldDeleteConversationThread: Boolean = false
) {

    /**
     * Each call constructs a fresh TweetOperation from the immutable fields, so repeated builds
     * return separate operations.
     */
    private fun createOperation(operationCompleteListener: OperationCompleteListener?): TweetOperation {
        val operation = TweetOperation(
            context,
            owner,
            tweet,
            tweetId,
            repliedTweetId,
            asyncOperationController,
            shouldDeleteConversationThread
        )
        // An adapter is attached even when the listener is null, and it then ignores completion.
        operation.addListener(OperationCompleteListenerAdapter(operationCompleteListener))
        return operation
    }

    interface OperationCompleteListener {
        fun onOperationComplete(operation: UserHttpOperation<*>)
    }

    /**
     * Returns the TweetOperation typed only as Request3, so callers see it through that interface.
     */
    fun build(operationCompleteListener: OperationCompleteListener?): Request3<*, *> =
        createOperation(operationCompleteListener)

    /**
     * Forwards completion of a [TweetOperation] to an optional [OperationCompleteListener].
     */
    private class OperationCompleteListenerAdapter(
        private val listener: OperationCompleteListener?
    ) : OperationCallback.Listener<TweetOperation> {
        override fun onOperationComplete(operation: TweetOperation) {
            listener?.onOperationComplete(operation)
        }
    }
}
