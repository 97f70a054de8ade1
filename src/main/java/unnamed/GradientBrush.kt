package unnamed

sealed class GradientBrush {

    private val size: Long = SizeValue.unspecified

    abstract fun handle(size: Long, paint: DrawPaint, alpha: Float)

    companion object {
        /**
         * Create a linear gradient in the y direction (vertical) from the provided starting and
         * ending floating point relative position of the colors.
         *
         * @param [colors] list of colors to be equally distributed along the y direction.
         * @param [startY] starting position along the y axis to start the gradient
         * @param [endY] ending position along the y axis to end the gradient
         * @param [tileMode] the tile mode to apply the gradient.
         */
        fun verticalGradient(
            colors: List<Color2>,
            startY: Float = 0f,
            endY: Float = Float.POSITIVE_INFINITY,
            tileMode: Int = sd20.Companion.a()
        ): GradientBrush =
            linearGradient(
                colors,
                Size2(0.0f, startY),
                Size2(0.0f, endY),
                tileMode
            )

        // Passes null stops, so colors are spaced evenly. Size2 yields the Long used for start and
        // end. For example, verticalGradient(colors, 0f, 100f) runs from (0, 0) to (0, 100).
        fun linearGradient(
            colors: List<Color2>,
            start: Long,
            end: Long,
            tileMode: Int,
        ): GradientBrush =
            LinearGradientShader(
                colors,
                null,
                start,
                end,
                tileMode
            )
    }
}
