package unnamed

/**
 * Helper for computing the aspect ratio of a [FocusRect] and checking it against 16:9.
 */
internal object AspectRatioHelper {

    /**
     * Returns 0 when width or height is not positive, which avoids dividing by zero; 1920x1080
     * gives about 1.778.
     */
    fun getAspectRatio(focusRect: FocusRect): Float {
        val width = focusRect.width
        return if (width > 0) {
            val height = focusRect.height
            if (height > 0) {
                width.toFloat() / height.toFloat()
            } else 0.0f
        } else {
            0.0f
        }
    }

    /**
     * Checks whether the aspect ratio is within 0.1 of 16:9.
     */
    fun isWithinWideScreenRatio(aspectRatio: Float): Boolean {
        return RandomUtils.isWithinTolerance(
            aspectRatio,
            1.7777778f,
            0.1f
        )
    }

    fun isWideScreen(rect: FocusRect): Boolean {
        return isWithinWideScreenRatio(getAspectRatio(rect))
    }
}
