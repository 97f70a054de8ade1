/*
 * Argument-less request that builds a CreatorApplicationStatusQuery for the user given at
 * construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserStateLoader(private val userIdentifier: UserIdentifier)
    : BaseResultRequest<Unit, CreatorApplicationStatus, CreatorApplicationStatusQuery>() {

    override fun buildRequest(args: Unit)
            = CreatorApplicationStatusQuery(userIdentifier)
}
