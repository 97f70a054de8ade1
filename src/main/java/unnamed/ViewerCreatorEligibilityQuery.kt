/*
 * A request with no arguments that creates a CreatorEligibilityQuery for the stored user. It asks
 * for AudioSpacesSellerEligibility under the name viewer_creator_eligibility_query.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ViewerCreatorEligibilityQuery internal constructor(
    private val userIdentifier: UserIdentifier
) :
    BaseResultRequest<Unit, FollowingEligibility.AudioSpacesSellerEligibility, CreatorEligibilityQuery<FollowingEligibility.AudioSpacesSellerEligibility>>() {
    override fun createRequest(
        args: Unit
    ) = CreatorEligibilityQuery(
        userIdentifier,
        FollowingEligibility.AudioSpacesSellerEligibility::class.java,
        "viewer_creator_eligibility_query"
    )
}
