/*
 * Fetches one page of a community's members or moderators through a GraphQL operation and parses
 * it into a Slice of CommunityMember. buildConfig chooses the operation name from the role and
 * sends the community id, the page size and the cursor. buildFetcher reads the page from the slice
 * field under community_by_rest_id that matches the same role. The two methods switch on the role
 * independently, so they must be kept in step.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunityMembersRequest(
    private val bottomCursor: String?,
    private val count: Int,
    private val communityRestId: String,
    private val type: ParticipantRole,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Slice<CommunityMember>>(owner) {

    override fun buildConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName(getMemberSliceKey(type))
            .addVariable("community_rest_id", communityRestId)
            .addVariable("count", count)
            .addOptionalVariable("cursor", bottomCursor)
            .build()
    }

    override fun buildFetcher(): ResponseParser<Slice<CommunityMember>, EntityList> {
        // The field must match the operation that buildConfig chose. For example, MODERATOR reads
        // community_by_rest_id.moderators_slice from the result of community_moderators_slice.
        val slice = when (type) {
            ParticipantRole.MEMBER -> "members_slice"
            ParticipantRole.MODERATOR -> "moderators_slice"
        }
        return GraphQlEndpoints.createResponseParser(
            SliceParser(CommunityMember::class.java),
            GraphQlParsingPath("community_by_rest_id", slice)
        )
    }

    companion object {

        /**
         * These when expressions have no else branch, so adding a ParticipantRole value fails to
         * compile here and in buildFetcher until both are extended.
         */
        private fun getMemberSliceKey(type: ParticipantRole): String {
            return when (type) {
                ParticipantRole.MEMBER -> "community_members_slice"
                ParticipantRole.MODERATOR -> "community_moderators_slice"
            }
        }
    }
}
