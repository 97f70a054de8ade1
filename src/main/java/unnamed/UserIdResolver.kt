package unnamed

interface UserIdResolver {
    /**
     * The id comes back as a SingleResult rather than a plain value.
     */
    fun fetchUserId(twitterUser: TwitterUser) : SingleResult<Long>
}
