/*
 * Exposes a session id. The companion reads it from the view-model store of the given user's
 * AppUserComponent.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface SessionIdProvider {

    val sessionId: Long

    companion object {
        fun getSessionIdFor(owner: UserIdentifier): Long {
            return AppUserComponent.get(owner)
                .viewModelStore
                .sessionId
        }
    }
}
