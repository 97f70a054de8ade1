/*
 * Builds the metadata for a community members view by joining the fixed parts "community" and
 * "members" with a role part.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs

interface CommunityMembersSliceContent {
    fun buildContentView(
        args: CommunitiesMembersSliceContentViewArgs
    ): ReactionMetadataHolder {
        // Only the MEMBER role maps to "all"; every other role becomes "moderators".
        val participantType = when (args.type) {
            ParticipantRole.MEMBER -> "all"
            else -> "moderators"
        }

        return ReactionMetadataHolder.Composite(
            listOf(
                BceMetadata("community"),
                BceMetadata("members"),
                BceMetadata(participantType)
            )
        )
    }
}
