/*
 * Loads super-follows eligibility for the stored user by building a creator eligibility GraphQL
 * query typed to SuperFollowingEligibility.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class ViewerSuperFollowsEligibilityLoader(private val userIdentifier: UserIdentifier) :
    BaseResultRequest<UnitValue, FollowingEligibility.SuperFollowingEligibility, CreatorEligibilityQuery<FollowingEligibility.SuperFollowingEligibility>>() {
    /**
     * The unit argument is ignored, so every call builds the same query for the same user.
     */
    override fun createRequest(args: UnitValue): CreatorEligibilityQuery<FollowingEligibility.SuperFollowingEligibility> {
        return CreatorEligibilityQuery(
            userIdentifier,
            FollowingEligibility.SuperFollowingEligibility::class.java,
            "viewer_super_follows_eligibility_query"
        )

    }
}
