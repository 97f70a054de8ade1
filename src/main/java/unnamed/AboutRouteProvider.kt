/*
 * Builds a composite route for a community's about screen from fragment arguments, as a default
 * method every implementer inherits.
 */
package unnamed

import com.twitter.communities.detail.about.CommunitiesDetailAboutFragmentArgs

interface AboutRouteProvider {
    fun buildRoute(args: CommunitiesDetailAboutFragmentArgs): BceRouteHolder {
        // The community entry carries the community's rest id, and the about entry carries no
        // extra metadata.
        val metadata = listOf(
            BceMetadata(
                id = "community",
                metadata = CommunityInfo(
                    id = args.community.restId
                )
            ),
            BceMetadata(id = "about")
        )

        return BceRouteHolder.CompositeRoute(metadata)
    }
}
