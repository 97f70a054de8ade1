package unnamed

/** The branded-like preview's one-off effects: open the file picker, or move the animation to a frame. */
sealed class BrandedLikeEffect {
    object PickFile : BrandedLikeEffect()
    data class SeekToFrame(val frame: Int) : BrandedLikeEffect()
}
