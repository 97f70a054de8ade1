/*
 * Drafts-flow actions: open a draft for a user, optionally starting the composer, or report that a
 * user's drafts loaded.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

sealed class DraftAction {
    data class NavigateToDraft(
        val draft: Draft,
        val user: UserIdentifier,
        val startComposer: Boolean,
    ) : DraftAction()

    data class DraftsLoaded(
        val user: UserIdentifier,
    ) : DraftAction()
}
