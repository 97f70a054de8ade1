/*
 * Builds CreatorApplicationStatusRequest objects for the one user fixed at construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Creates creator application status requests for a user.
 */
class UserViewModelFactory(private val userIdentifier: UserIdentifier) :
    BaseResultRequest<CreatorApplicationStatusArgs, NoValue, CreatorApplicationStatusRequest>() {

    /**
     * Each call makes a new request that pairs the stored user with args; nothing is cached.
     */
    override fun createViewModel(args: CreatorApplicationStatusArgs): CreatorApplicationStatusRequest {
        return CreatorApplicationStatusRequest(userIdentifier, args)
    }
}
