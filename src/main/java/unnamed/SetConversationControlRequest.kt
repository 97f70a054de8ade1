/*
 * Sets a tweet's conversation control for one user. buildRequest turns the tweet id and control
 * string from Args into a TweetConversationControlRequest. parseResult then inspects the finished
 * request's result: it throws when the result is neither valid nor successful, and otherwise
 * returns the ConstantFunction singleton. Args is a value holder that compares and hashes by both
 * fields.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SetConversationControlRequest(
    private val userIdentifier: UserIdentifier
) : RequestOperation<SetConversationControlRequest.Args, ConstantFunction, TweetConversationControlRequest>() {

    override fun buildRequest(args: Args): TweetConversationControlRequest {
        return TweetConversationControlRequest(userIdentifier, args.getTweetId(), args.getConversationControl())
    }

    override fun parseResult(request: TweetConversationControlRequest): ConstantFunction {
        val result = request.result
        // On failure, the message comes from the result's own error list when present. Otherwise
        // it comes from a one-entry EntityList built from the HTTP status code.
        if (!ResultUtils.isValidOrSuccessful(result)) {
            val error = result.error
                ?: EntityList(ErrorCode(result.statusCode))
            throw IllegalStateException(error.toString())
        }
        return ConstantFunction.INSTANCE
    }

    class Args(private val tweetId: Long, private val conversationControl: String) {

        fun getConversationControl(): String {
            return conversationControl
        }

        fun getTweetId(): Long {
            return tweetId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Args) {
                return false
            }

            if (tweetId != other.tweetId) {
                return false
            }

            if (conversationControl != other.conversationControl) {
                return false
            }

            return true
        }

        /**
         * The hash combines the same two fields that equals compares, so equal Args always hash
         * alike. For example, tweetId 5 gives 5, and the result is then 31 * 5 plus the string's
         * hash.
         */
        override fun hashCode(): Int {
            var result = tweetId.hashCode()
            result = 31 * result + conversationControl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Args(tweetId=$tweetId, conversationControl=$conversationControl)"
        }
    }
}
