/*
 * Turns community detail view arguments into default reaction metadata tagged "community",
 * carrying the community id when one is given.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs

interface CommunityDetailRouting {
    companion object Routes {
        /**
         * The routing argument is ignored; a null communityId yields metadata whose id is null.
         */
        fun toRoute(unused: CommunityDetailRouting, args: CommunitiesDetailContentViewArgs): ReactionMetadataHolder =
            ReactionMetadataHolder.Default(
                BceMetadata(
                    "community",
                    args.communityId?.let { CommunityId(it) }
                )
            )
    }
}
