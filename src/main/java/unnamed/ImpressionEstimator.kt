/*
 * Scales a follower count by a percentage and two fixed factors, then truncates; for example, 1000
 * followers at 10 gives 334.
 */
package unnamed

class ImpressionEstimator : FollowersPercentageCalculator {
    override fun calculate(followersCount: Int, followersPercentage: Int): Int {
        return if (followersCount < 0 || followersPercentage < 0) {
            0
        } else (followersPercentage.toDouble() * followersCount / 100.0 * 0.67 * 4.99).toInt()
    }

    companion object {

    }
}
