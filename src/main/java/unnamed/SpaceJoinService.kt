package unnamed

interface SpaceJoinService {
    /**
     * Both methods may return null instead of a result, so callers must check.
     */
    fun observeIsLive(spaceId: String): CompletableResult?

    fun joinSpace(spaceId: String): SingleResult<Boolean>?
}
