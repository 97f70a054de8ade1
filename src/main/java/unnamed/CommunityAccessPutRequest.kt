/*
 * Sends the community_put_access_mutation GraphQL operation for a user, passing the community rest
 * id and the access level's label as variables, and parses the community_access_put result into a
 * Community2.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityAccessPutRequest : UserHttpOperation<Community2> {
  private val communityRestId: String
  private val accessLevel: AccessLevel2

  /**
   * When the caller passes no owner, the request is made for the current user.
   */
  constructor(
    communityRestId: String,
    accessLevel: AccessLevel2,
    owner: UserIdentifier = UserIdentifier.getCurrent2()
  ): super(owner) {
    this.communityRestId = communityRestId
    this.accessLevel = accessLevel
  }

  override fun createEndpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
    .setOperationName("community_put_access_mutation")
    .putVariable("community_rest_id", communityRestId)
    .putVariable("access", accessLevel.label)
    .build()

  override fun getParser(): GraphQlEndpointConfig<Community2, EntityList> =
    GraphQlEndpoints.createParser(Community2::class.java, "community_access_put")
}
