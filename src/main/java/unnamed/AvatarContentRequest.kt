/*
 * Describes a GET request to the fleets avatar content endpoint that carries user IDs and a spaces
 * flag and parses the reply as UserPresenceResponse.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AvatarContentRequest(private val userIds: MutableList<Long>,
                           private val onlySpaces: Boolean,
                           owner: UserIdentifier = UserIdentifier.current) : FleetsEndpoint<UserPresenceResponse>(owner) {
    override val httpMethod: CallBuilder = CallBuilder.GET
    override val endpointPath = "fleets/v1/avatar_content"
    override val resultClass = UserPresenceResponse::class.java
    /**
     * Both parameters are added on every call, and the same builder is returned for further
     * chaining.
     */
    override fun RequestBuilder.configureRequest(): RequestBuilder {
        this.put("user_ids", userIds)
        this.put("only_spaces", onlySpaces)
        return this
    }

}
