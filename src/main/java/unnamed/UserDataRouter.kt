/*
 * Routes profile lookups: a guest profile by id goes through the logged-out fetcher, and a user's
 * state by identifier through the logged-in one.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

class UserDataRouter(
    private val loggedInDataSource: UserRequestFetcher,
    private val loggedOutDataSource: GuestRequestFetcher
) : GuestProfileSource {
    override fun fetchGuestProfile(guestId: Long): Single<GuestProfile> =
        loggedOutDataSource.execute(GuestRequestFetcher.GuestArgs(guestId))

    override fun fetchUserState(userId: UserIdentifier): Single<ConstantFunction> =
        loggedInDataSource.execute(UserRequestFetcher.Args(userId))
}
