/*
 * Declares one integer result computed from a followers count and a percentage.
 */
package unnamed

interface FollowersPercentageCalculator {
    fun calculate(followersCount: Int, followersPercentage: Int): Int
}
