/*
 * A card actions provider that also reports the user it is scoped to.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserScopedContext : CardActionsProvider {

    fun getUserIdentifier(): UserIdentifier
}
