/*
 * Builds an NFT owners timeline for a profile user. It pairs a GraphQL query keyed by that user's
 * rest id with a title from resources and an id unique to each user.
 */
package unnamed

import android.content.res.Resources

object NftOwnersTimelineFactory {

    private fun buildOwnersQuery(profileUserId: Long): GraphQlQuery2 =
        GraphQlQuery2.Builder()
            .operation("web3_get_nft_owners")
            .fields("user_result", "result", "nft_avatar_collection", "nft_owners_timeline")
            .param("rest_id", profileUserId)
            .build()

    /**
     * For user 42 the id becomes NFTDetailOwnersTimeline-42, so each profile's timeline is kept
     * apart. The header is shown and the footer is hidden.
     */
    fun createOwnersTimeline(resources: Resources, profileUserId: Long): OwnersTimeline =
        OwnersTimeline.Builder()
            .query(buildOwnersQuery(profileUserId))
            .title(resources.getString(ResourceStrings.nftDetailOwnersTitle))
            .id("NFTDetailOwnersTimeline-$profileUserId")
            .showHeader(true)
            .showFooter(false)
            .build()
}
