/*
 * Animation interface that keeps the inherited velocity computation but by default reports that
 * retargeting is not supported.
 */
package unnamed

public interface AnimationSpecWithVelocity<V : FloatBuffer2> : VectorizedAnimation<V> {

    override fun computeVelocity(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return super.computeVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun canRetarget(): Boolean {
        return false
    }
}
