/*
 * Holds a like count and its target, both defaulting to zero.
 */
package unnamed

data class OnboardingLikesData(
    val totalLikesNeeded: Int = 0,
    val numLikes: Int = 0
)
