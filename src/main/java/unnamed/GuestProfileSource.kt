/*
 * Asynchronous lookups, each returning a Single: a user's state by UserIdentifier and a guest
 * profile by numeric id.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface GuestProfileSource {
    fun fetchUserState(userId: UserIdentifier): Single<ConstantFunction>

    fun fetchGuestProfile(guestId: Long): Single<GuestProfile>
}
