/*
 * Builds a tickets data source for the user fixed at construction; the Unit argument carries
 * nothing.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserRequestFetcher(private val userIdentifier: UserIdentifier) :
        BaseResultRequest<Unit, ItemHolder, PurchasedAudioSpaceTicketsDataSource>() {

    override fun createRequest(args: Unit): PurchasedAudioSpaceTicketsDataSource {
        return PurchasedAudioSpaceTicketsDataSource(userIdentifier)
    }
}
