/*
 * Runs a per-user HTTP operation with an empty response parser and keeps one status's local
 * favorited flag in step with it. The completion runnable writes isCreation as the favorited
 * state. If the response fails with custom error code 425, handleResponse writes the opposite
 * value. Both paths flush content-URI notifications after the database write.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import java.util.Locale

abstract class ReplyVotingOperation(
    private val context: Context,
    private val userIdentifier: UserIdentifier,
    private val statusId : Long,
    private val isCreation : Boolean,
    private val dbHelper : DatabaseHelper2 = DatabaseHelper2.forUser(userIdentifier)
) : UserHttpOperation<ConstantFunction>(userIdentifier) {

    /**
     * Holds one key per owner, so every instance for that user shares it whatever the statusId.
     * For example, owner id 42 gives request_reply_voting_42.
     */
    private val replyVotingKey = String.format(Locale.ENGLISH, "request_reply_voting_%d", owner.id)

    override fun createResponseParser() : ResponseParser<ConstantFunction, EntityList> = BasicResponseParser.createEmpty()

    /**
     * Successful responses change nothing here; only the failure path with code 425 touches the
     * database.
     */
    override fun handleResponse(result : ApiResponse<ConstantFunction, EntityList>) {
        if (!isSuccessful(result)) {
            val customErrorCodes = EntityList.getCustomErrorCodes(result.responseError)

            if (customErrorCodes.contains(425) ) {
                // Error 425 stores the opposite state
                val notifier = newContentUriNotifier(context)
                dbHelper.setFavorited(
                    statusId,
                    !isCreation,
                    notifier
                )
                notifier.flushNotifications()
            }
        }
    }

    /**
     * The returned runnable builds a fresh notifier and does a fresh database write each time it
     * runs.
     */
    override fun getCompletionRunnable(parentOperation : Operation<*>?) : Runnable {
        if (parentOperation != null) {
            parentOperation.setChained(true)
        }
        return contentUriNotifier
    }

    private val contentUriNotifier
        get() = Runnable { notifyContentUriChange() }

    override fun getCacheKey() : String = replyVotingKey

    private fun notifyContentUriChange() {
        val notifier = newContentUriNotifier(context)
        dbHelper.setFavorited(
            statusId,
            isCreation,
            notifier
        )
        notifier.flushNotifications()
    }

}
