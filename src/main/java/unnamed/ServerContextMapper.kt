/*
 * Wraps an AvatarNuxMarker as a ServersideContextKey of TYPE_NAME: tweet keys become their tweetId
 * string, community keys their communityId, each tagged with the matching ContextKeyType.
 */
package unnamed

internal class ServerContextMapper {

    fun map(serverSideContextKey: AvatarNuxMarker): ServersideContextKey {
        return ServersideContextKey(ServersideContextKey.TYPE_NAME, contextKey = serverSideContextKey.toContextKey())
    }

    private fun AvatarNuxMarker.toContextKey(): ContextKeyValue = when (this) {
        is TweetContextKey ->
            ContextKeyValue(contextValue = tweetId.toString(),
                contextType = ContextKeyType.TWEET)

        is CommunityContextKey ->
            ContextKeyValue(contextValue = communityId,
                contextType = ContextKeyType.COMMUNITY)
    }
}
