/*
 * Holds an immutable velocity in pixels per second together with a confidence, a duration in
 * milliseconds and an offset, and compares instances field by field. Only pixelsPerSecond can be
 * read from outside. The constructor is private, so default, built with zero velocity, confidence
 * 1, zero duration and zero offset, is the only instance created here.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

private class VelocityEstimate private constructor(pixelsPerSecond: Offset, confidence: Float, durationMillis: Long, offset: Offset) {
    val pixelsPerSecond = pixelsPerSecond
    private val confidence = confidence
    private val durationMillis = durationMillis
    private val offset = offset

    public operator override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelocityEstimate) return false
        val obj = other

        if (this.pixelsPerSecond != obj.pixelsPerSecond) return false
        if (this.confidence != obj.confidence) return false
        if (this.durationMillis != obj.durationMillis) return false
        if (this.offset != obj.offset) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.pixelsPerSecond.hashCode()
        // The fields are folded in with the multiplier 31, and confidence adds its IEEE bit
        // pattern as an Int.
        result = result * 31 + this.confidence.toBits()
        result = result * 31 + this.durationMillis.hashCode()
        result = result * 31 + this.offset.hashCode()
        return result
    }

    public override fun toString(): String {
        return "VelocityEstimate(pixelsPerSecond=" + this.pixelsPerSecond.toString() + ", confidence=" + this.confidence + ", durationMillis=" + this.durationMillis + ", offset=" + this.offset.toString() + ")"
    }

    public companion object {
        private val DEFAULT: VelocityEstimate

        public val default: VelocityEstimate
            get() {
                return DEFAULT
            }

        /**
         * DEFAULT is assigned once, when the companion is initialized, so every read of default
         * returns that same instance.
         */
        init {
            DEFAULT = VelocityEstimate(Offset.Zero, 1.0F, 0L, Offset.Zero)
        }
    }
}
