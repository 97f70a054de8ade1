/*
 * Spring animation spec holding a damping ratio, a stiffness and an optional visibility threshold,
 * with value equality. a converts the threshold with the given converter and builds a
 * SpringVectorSpec with the same damping and stiffness.
 */
package unnamed

class np00<T> constructor(
    private val dampingRatio: Float = 1.0f,
    private val stiffness: Float = 1500.0f,
    private val visibilityThreshold: T? = null
) : nmg<T> {

    override fun <V : bo0> a(
        converter: h360<T, V>
    ) = SpringVectorSpec<V>(
        dampingRatio,
        stiffness,
        converter.toAnimationVector(visibilityThreshold)
    )

    override fun equals(other: Any?): Boolean {
        if (other is np00<*>) {
            return other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                other.visibilityThreshold == visibilityThreshold
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash combines the threshold (0 if null), the damping and the stiffness with
        // multiplier 31.
        return ((visibilityThreshold?.hashCode() ?: 0) * 31 +
            dampingRatio.hashCode()) * 31 + stiffness.hashCode()
    }
}
