/*
 * Declares three alignment contracts, a Long one that takes layout direction and two Int ones with
 * and without it, and shares ready-made BiasAlignment instances for callers.
 */
package unnamed

interface BoxAlignment {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * Companion object holding common pre-defined alignments.
     */
    companion object {
        /**
         * Each instance passes -1, 0 or 1 twice: the first argument varies with Start, Center and
         * End, the second with top, center and bottom.
         */
        val topStart: BoxAlignment = BiasAlignment(-1f, -1f)
        val topCenter: BoxAlignment = BiasAlignment(0f, -1f)
        val topEnd: BoxAlignment = BiasAlignment(1f, -1f)
        val centerStart: BoxAlignment = BiasAlignment(-1f, 0f)
        val center: BoxAlignment = BiasAlignment(0f, 0f)
        val centerEnd: BoxAlignment = BiasAlignment(1f, 0f)
        val bottomStart: BoxAlignment = BiasAlignment(-1f, 1f)
        val bottomCenter: BoxAlignment = BiasAlignment(0f, 1f)
        val bottomEnd: BoxAlignment = BiasAlignment(1f, 1f)
        /**
         * Single-axis instances typed as the Int contracts, again using biases -1, 0 and 1.
         */
        val topVertical: IntAlignment = BiasAlignment.VerticalBias(-1f)
        val centerVertical: IntAlignment = BiasAlignment.VerticalBias(0f)
        val bottomVertical: IntAlignment = BiasAlignment.VerticalBias(1f)
        val startHorizontal: HorizontalPlacement = BiasAlignment.HorizontalBias(-1f)
        val centerHorizontal: HorizontalPlacement = BiasAlignment.HorizontalBias(0f)
        val endHorizontal: HorizontalPlacement = BiasAlignment.HorizontalBias(1f)
    }

    fun interface IntAlignment {
        fun align(size: Int, space: Int): Int
    }

    fun interface HorizontalPlacement {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }
}
