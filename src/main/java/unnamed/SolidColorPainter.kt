package unnamed

/**
 * Paints with a single solid color, scaling its alpha by the requested alpha.
 */
data class SolidColorPainter(val value: Color2): GradientBrush() {
    override fun draw(size: Long, p: PaintWrapper, alpha: Float) {
        // Alpha goes into the color instead, so the paint alpha stays opaque.
        p.alpha = 1.0f
        p.color = if (alpha == 1.0f) value else (value.copy(alpha = value.alpha * alpha))
        // A shader left over from another brush is cleared so the color shows.
        if (p.shader != null) {
            p.shader = null
        }
    }

    override fun toString(): String = "SolidColor(value=$value)"
}
