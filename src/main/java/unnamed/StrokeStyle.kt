/*
 * Describes how an outline is stroked: width, miter, cap, join and an optional path effect,
 * compared, hashed and printed by value.
 */
package unnamed

class StrokeStyle(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: StrokeCap = StrokeCap.Butt,
    val join: StrokeJoin = StrokeJoin.Miter,
    val pathEffect: PathEffect? = null
) : AbstractBase2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StrokeStyle) {
            return false
        }
        // Width and miter are compared with float ==, while the cap, the join and the path effect
        // use their own equals.
        if (!(this.width == other.width)) {
            return false
        }
        if (!(this.miter == other.miter)) {
            return false
        }
        if (this.cap != other.cap) {
            return false
        }
        return if (this.join != other.join) {
            false
        } else pathEffect == other.pathEffect
    }

    override fun hashCode(): Int {
        // Combines the five fields with the 31 multiplier. Floats enter as their raw bits from
        // floatToIntBits, and a null path effect counts as 0.
        return (((java.lang.Float.floatToIntBits(width) * 31 + java.lang.Float.floatToIntBits(miter)) * 31 + cap.hashCode()) * 31 + join.hashCode()) * 31 + (pathEffect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed name is Stroke, not StrokeStyle.
        return (("Stroke(width=" + width + ", miter=" + miter + ", cap=") + cap + ", join=" + join
                + ", pathEffect=" + pathEffect) + ")"
    }

    companion object {
        /**
         * These defaults repeat the constructor defaults. Only the cap has a public getter.
         */
        private val DEFAULT_CAP = StrokeCap.Butt

        private val DEFAULT_JOIN = StrokeJoin.Miter

        fun getDefaultCap(): StrokeCap {
            return DEFAULT_CAP
        }
    }
}
