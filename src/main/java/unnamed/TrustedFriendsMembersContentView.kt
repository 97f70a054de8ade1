/*
 * Exposes a launcher that opens the trusted friends members content view with args and returns its
 * result asynchronously. By default, the factory builds this launcher by asking the navigator for
 * results of TrustedFriendsMembersContentViewResult.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult

interface TrustedFriendsMembersContentView : ComposeDependencyB {
    val contentViewLauncher: AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>

    interface Factory {
        fun createContentViewLauncher(
            navigator: Navigator<*>
        ): AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult> =
            navigator.forResult(TrustedFriendsMembersContentViewResult::class.java)
    }
}
