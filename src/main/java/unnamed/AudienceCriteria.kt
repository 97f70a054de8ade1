/*
 * matches() is true only when both base flags and the subclass's extra flag are true, so
 * TweetsCriteria(true, true, false) does not match; NoCriteria has both base flags false and
 * always returns false.
 */
package unnamed

/**
 * Criteria based on follows and age, with a per-surface extra flag.
 */
sealed class AudienceCriteria(
    val follows: Boolean,
    val age: Boolean
) : EmptyMarker18 {
    internal abstract fun matches(): Boolean

    object NoCriteria : AudienceCriteria(follows = false, age = false) {
        override fun matches(): Boolean {
            return false
        }
    }

    class TweetsCriteria(
        follows: Boolean,
        age: Boolean,
        val tweets: Boolean
    ) : AudienceCriteria(follows, age) {
        override fun matches(): Boolean = follows && age && tweets
    }

    class SpacesCriteria(
        follows: Boolean,
        age: Boolean,
        val spaces: Boolean
    ) : AudienceCriteria(follows, age) {
        override fun matches(): Boolean = follows && age && spaces
    }
}
