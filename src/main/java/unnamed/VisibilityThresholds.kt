/*
 * Defines, for each animated value type, the smallest change still treated as visible, both as
 * typed extension values and as a map keyed by vector converter.
 */
package unnamed

// Visibility thresholds for animated value types.

private val halfRect = Rect(0.5f, 0.5f, 0.5f, 0.5f)

val Dp.Companion.VisibilityThreshold: Dp get() = Dp(0.1f)

val Int.Companion.VisibilityThreshold: Int get() = 1

val IntSize.Companion.VisibilityThreshold: IntSize get() = IntSize(1, 1)

val IntOffset.Companion.VisibilityThreshold: IntOffset get() = IntOffset(1, 1)

val Size.Companion.VisibilityThreshold: Size get() = Size(0.5f, 0.5f)

val Offset.Companion.VisibilityThreshold: Offset get() = Offset(0.5f, 0.5f)

/**
 * Returns one shared Rect rather than a new one on each access.
 */
val Rect.Companion.VisibilityThreshold: Rect get() = halfRect

/**
 * Integer types use 1, float size and position types 0.5, Dp types 0.1 and plain Float 0.01.
 */
val thresholds: Map<BidirectionalConverter<*, *>, Float> =
    mapOf(
        Int.Companion.VectorConverter to 1f,
        IntSize.Companion.VectorConverter to 1f,
        IntOffset.Companion.VectorConverter to 1f,
        Float.Companion.VectorConverter to 0.01f,
        Rect.Companion.VectorConverter to 0.5f,
        Size.Companion.VectorConverter to 0.5f,
        Offset.Companion.VectorConverter to 0.5f,
        Dp.Companion.VectorConverter to 0.1f,
        DpOffset.Companion.VectorConverter to 0.1f
    )
