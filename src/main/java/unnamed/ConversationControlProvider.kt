/*
 * Turns a per-user stored conversation-control policy string into a ConversationControl delivered
 * through an RxJava Single. The string is read through prefsProvider under KEY_POLICY, with
 * DEFAULT_POLICY passed as the default.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Taking the preference source as a function lets callers supply their own per-user source;
 * DefaultPrefsProvider is used when none is given.
 */
class ConversationControlProvider(
    private val prefsProvider: (UserIdentifier) -> ExperimentSource = DefaultPrefsProvider
) {
    /**
     * Reads the policy and builds the control at call time; the returned Single only hands over that
     * prebuilt ConversationControl, so later preference changes do not reach it.
     */
    fun getConversationControl(userIdentifier: UserIdentifier): Single<ConversationControl> {
        val policyStr: String = prefsProvider
            .`invoke`(userIdentifier)
            .getString(KEY_POLICY, DEFAULT_POLICY)
        val conversationControl: ConversationControl = ConversationControl.Builder()
            .setPolicy(policyStr)
            .build()
        return Single.create { emitter -> deliverConversationControl(conversationControl, emitter) }
    }

    private fun deliverConversationControl(
        conversationControl: ConversationControl,
        emitter: SingleEmitter<ConversationControl>
    ) {
        emitter.a(conversationControl)
    }

    companion object {
        private const val KEY_POLICY: String = "conversation_control"
        private const val DEFAULT_POLICY: String = "all"
    }

    /**
     * Default source: looks up the ExperimentSource for the given user each time it is invoked.
     */
    private object DefaultPrefsProvider : (UserIdentifier) -> ExperimentSource {
        override fun `invoke`(userIdentifier: UserIdentifier): ExperimentSource {
            return ExperimentSource.get(userIdentifier)
        }
    }
}
