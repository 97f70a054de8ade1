/*
 * Supplies a default binder that builds a ConversationBannerViewBinder for each view delegate,
 * using the given presenter and user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface ViewBindingHost {
    fun createBinder(
        presenter: StringListCallback,
        currentUserIdentifier: UserIdentifier,
    ): ViewBinder7<*, *> {
        return createViewDelegateBinder {
            ConversationBannerViewBinder(
                it,
                presenter,
                currentUserIdentifier
            )
        }
    }
}
