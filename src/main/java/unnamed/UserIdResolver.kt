package unnamed

import io.reactivex.Single

interface UserIdResolver {
    /**
     * The id comes back as a Single rather than a plain value.
     */
    fun fetchUserId(twitterUser: TwitterUser) : Single<Long>
}
