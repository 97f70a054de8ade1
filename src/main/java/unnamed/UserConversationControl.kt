/*
 * Writes a user's conversation control value into that user's preferences. The write happens only
 * when the returned Completable is subscribed.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable

internal class UserConversationControl constructor(
    private val prefsProvider: (UserIdentifier) -> Preferences
) {

    /**
     * By default, preferences are looked up through Preferences.get for each user.
     */
    constructor() : this({ Preferences.get(it) })

    fun updateControl(userIdentifier: UserIdentifier, control: ConversationControl): Completable =
        Completable.create { emitter ->
            val editor = prefsProvider(userIdentifier).edit()
            editor.put("conversation_control", control.value)
            editor.apply()
            emitter.onComplete()
        }
}
