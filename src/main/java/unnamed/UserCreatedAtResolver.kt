/*
 * Resolves a user's creation time, returning the known createdAt directly and querying the user by
 * identifier only when it is 0.
 */
package unnamed

import io.reactivex.Single

class UserCreatedAtResolver(private val httpRequestController: RequestDispatcher) : UserIdResolver {
    override fun fetchUserId(twitterUser: TwitterUser): Single<Long> {
        if (twitterUser.createdAt == 0L) {
            return httpRequestController.execute(
                UserByIdQuery(
                    twitterUser.userIdentifier
                )
            )
                .map { result: UserByIdQuery -> pickCreatedAt(twitterUser, result) }
        }
        return Single.just(twitterUser.createdAt)
    }

    companion object {
        private fun pickCreatedAt(twitterUser: TwitterUser, result: UserByIdQuery): Long {
            val resultUser = result.userResult
            // Falls back to the original createdAt, which is 0 on this path, when the query fails
            // or returns no user.
            return if (result.getResult().success && resultUser != null) resultUser.createdAt else twitterUser.createdAt
        }
    }
}
