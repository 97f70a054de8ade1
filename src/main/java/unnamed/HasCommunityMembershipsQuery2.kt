/*
 * Runs the has_community_memberships GraphQL operation for the request's owner, with a result spec
 * built from HasCommunityMembershipsResult and the "viewer" key.
 */
package unnamed

class HasCommunityMembershipsQuery2(args: MediaRequest) : UserHttpOperation<HasCommunityMembershipsResult>(args.owner) {
    override fun endpointConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
            .setOperationName("has_community_memberships")
            .build()

    override fun resultSpec(): GraphQlEndpointConfig<HasCommunityMembershipsResult, EntityList> =
            GraphQlEndpoints.create(HasCommunityMembershipsResult::class.java, "viewer")
}
