/*
 * Holds an over-scroll glow color, an always-show flag and draw padding, with equals, hashCode and
 * toString written by hand over all three fields.
 */
package unnamed

/**
 * Define the over scroll configuration.
 * @param glowColor The color for the over scroll glow.
 */

class OverScrollConfig(
    val glowColor: Color = ColorUtils.ofLong(0xFF666666),
    val forceShowAlways: Boolean = false,
    val drawPadding: PaddingValues = PaddingValues.of()
) {

    /**
     * Two configs are equal only when all three fields are equal; hashCode uses the same three
     * fields, so equal configs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this.javaClass !== other.javaClass) {
            return false
        }

        // The cast cannot fail because the classes matched above.
        val otherOverScroll = other as OverScrollConfig

        if (this.glowColor != otherOverScroll.glowColor) {
            return false
        }
        if (this.forceShowAlways != otherOverScroll.forceShowAlways) {
            return false
        }
        if (this.drawPadding != otherOverScroll.drawPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with multiplier 31: for field hashes g, f and d the result is
        // (31*g + f)*31 + d = 961g + 31f + d.
        var result = glowColor.hashCode()
        result = 31 * result + forceShowAlways.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverScrollConfiguration(" +
                "glowColor=$glowColor, " +
                "forceShowAlways=$forceShowAlways, " +
                "drawPadding=$drawPadding)"
    }
}
