/*
 * Models eligibility results where each listed criterion is one the user fails, so a criterion
 * missing from the list sets the matching pass flag to true. Both subclasses derive the follower
 * and age flags the same way, and each adds one flag of its own.
 */
package unnamed

import java.util.Locale

sealed class FollowingEligibility(
    val passFollows: Boolean,
    val passAge: Boolean
) {
    enum class EligibilityCriterion {
        Age,
        Followers,
        Spaces,
        Tweets,
        Unknown;

        /**
         * Gives lowercase names such as "age" or "spaces", using the root locale so the result
         * does not change with the device language.
         */
        override fun toString(): String = super.toString().lowercase(Locale.ROOT)
    }

    class AudioSpacesSellerEligibility(
        audioSpacesSellerEligibility: List<EligibilityCriterion>
    ) : FollowingEligibility(
        passFollows = audioSpacesSellerEligibility.contains(EligibilityCriterion.Followers) == false,
        passAge = audioSpacesSellerEligibility.contains(EligibilityCriterion.Age) == false
    ) {
        /**
         * True unless Spaces is listed; an empty list passes every check.
         */
        val passSpaces = audioSpacesSellerEligibility.contains(EligibilityCriterion.Spaces) == false
    }

    class SuperFollowingEligibility(
        superFollowingEligibility: List<EligibilityCriterion>
    ) : FollowingEligibility(
        passFollows = superFollowingEligibility.contains(EligibilityCriterion.Followers) == false,
        passAge = superFollowingEligibility.contains(EligibilityCriterion.Age) == false
    ) {
        val passTweets = superFollowingEligibility.contains(EligibilityCriterion.Tweets) == false
    }
}
