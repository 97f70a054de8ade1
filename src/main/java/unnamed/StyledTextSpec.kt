/*
 * Describes styled text with its layout and paint values, and defines value equality by hand.
 * equals compares the same fields that hashCode mixes, so equal specs hash equally. Only instances
 * of exactly this class compare equal.
 */
package unnamed

class StyledTextSpec(
    val text: String,
    val items: List<SpecItem>,
    val style: FillType,
    val background: zp3?,
    val elevation: Float,
    val foreground: zp3?,
    val strokeWidth: Float,
    val foregroundAlpha: Float,
    val width: e410,
    val height: g410,
    val radius: Float,
    val marginStart: Float,
    val marginTop: Float,
    val marginBottom: Float
) : StyledSpec() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing ::class means subclass instances never equal a StyledTextSpec, which keeps
        // equals symmetric.
        if (other == null || this::class != other::class) return false

        other as StyledTextSpec

        // The cheap field checks run before the list comparison at the end, which may walk every
        // item.
        if (text != other.text) return false
        if (background != other.background) return false
        if (elevation != other.elevation) return false
        if (foreground != other.foreground) return false
        if (strokeWidth != other.strokeWidth) return false
        if (foregroundAlpha != other.foregroundAlpha) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (radius != other.radius) return false
        if (marginStart != other.marginStart) return false
        if (marginTop != other.marginTop) return false
        if (marginBottom != other.marginBottom) return false
        if (style != other.style) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the standard 31-multiplier mixing: for two fields hashing to 2 and 3, the result is
        // 31*2+3 = 65, and each further field repeats that step.
        var result = text.hashCode()
        result = 31 * result + items.hashCode()
        // Null colors add 0, so null fields still hash consistently.
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + elevation.hashCode()
        result = 31 * result + (foreground?.hashCode() ?: 0)
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + foregroundAlpha.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + marginStart.hashCode()
        result = 31 * result + marginTop.hashCode()
        result = 31 * result + marginBottom.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
