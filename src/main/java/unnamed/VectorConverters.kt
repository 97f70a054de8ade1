/*
 * Supplies shared TwoWayConverter instances that map Float, Int, Dp, DpOffset, DpSize, TextRange,
 * Offset, IntSize and Rect values to and from 1D, 2D or 4D animation vectors. Each pair of
 * stateless function objects at the end is wrapped once by createConverter into a private
 * top-level value. Every getVectorConverter extension on a type's companion returns that same
 * instance. Int and IntSize lose fractions on the way back from a vector.
 */
package unnamed

import kotlin.math.roundToInt

/**
 * These are created once when the file's top-level values load, so repeated getVectorConverter
 * calls build no new converter.
 */
private val floatConverter = createConverter(FloatToVector, VectorToFloat)
private val intConverter = createConverter(IntToVector, VectorToInt)
private val dpConverter = createConverter(DpToVector, VectorToDp)
private val dpOffsetConverter = createConverter(DpOffsetToVector, VectorToDpOffset)
private val textRangeConverter = createConverter(TextRangeToVector, VectorToTextRange)
private val offsetConverter = createConverter(OffsetToVector, VectorToOffset)
private val dpSizeConverter = createConverter(DpSizeToVector, VectorToDpSize)
private val intSizeConverter = createConverter(IntSizeToVector, VectorToIntSize)
private val rectConverter = createConverter(RectToVector, VectorToRect)

/**
 * Public, so callers can pair their own functions; round trips only hold when convertFromVector
 * undoes convertToVector.
 */
fun <T, V : AnimationVector> createConverter(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T,
): TwoWayConverter<T, V> = TwoWayConverterImpl(convertToVector, convertFromVector)

/**
 * Returns the cached instance, so the same object comes back on every call.
 */
fun Float.Companion.getVectorConverter():
        TwoWayConverter<Float, AnimationVector1D> = floatConverter

fun Int.Companion.getVectorConverter():
        TwoWayConverter<Int, AnimationVector1D> = intConverter

fun Dp.Companion.getVectorConverter():
        TwoWayConverter<Dp, AnimationVector1D> = dpConverter

fun DpOffset.Companion.getVectorConverter():
        TwoWayConverter<DpOffset, AnimationVector2D> = dpOffsetConverter

fun DpSize.Companion.getVectorConverter():
        TwoWayConverter<DpSize, AnimationVector2D> = dpSizeConverter

fun TextRange.Companion.getVectorConverter():
        TwoWayConverter<TextRange, AnimationVector2D> = textRangeConverter

fun Offset.Companion.getVectorConverter():
        TwoWayConverter<Offset, AnimationVector2D> = offsetConverter

fun IntSize.Companion.getVectorConverter():
        TwoWayConverter<IntSize, AnimationVector2D> = intSizeConverter

fun Rect.Companion.getVectorConverter():
        TwoWayConverter<Rect, AnimationVector4D> = rectConverter

/** Linearly interpolates between [start] and [stop] by [fraction]. */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
    start * (1 - fraction) + stop * fraction

/**
 * Objects implementing function types serve as single shared conversion functions with no captured
 * state.
 */
private object FloatToVector : (Float) -> AnimationVector1D {
    override fun invoke(value: Float): AnimationVector1D = AnimationVector1D(value)
}

private object VectorToFloat : (AnimationVector1D) -> Float {
    override fun invoke(vector: AnimationVector1D): Float = vector.value
}

private object IntToVector : (Int) -> AnimationVector1D {
    override fun invoke(value: Int): AnimationVector1D = AnimationVector1D(value.toFloat())
}

/**
 * toInt truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
 */
private object VectorToInt : (AnimationVector1D) -> Int {
    override fun invoke(vector: AnimationVector1D): Int = vector.value.toInt()
}

/**
 * Stores the float behind the Dp and VectorToDp wraps it back, so Dp(8f) becomes 8f and returns as
 * Dp(8f).
 */
private object DpToVector : (Dp) -> AnimationVector1D {
    override fun invoke(value: Dp): AnimationVector1D = AnimationVector1D(value.value)
}

private object VectorToDp : (AnimationVector1D) -> Dp {
    override fun invoke(vector: AnimationVector1D): Dp = Dp(vector.value)
}

/**
 * The x and y Dp values are unwrapped into v1 and v2, and VectorToDpOffset rewraps them in that
 * order.
 */
private object DpOffsetToVector : (DpOffset) -> AnimationVector2D {
    override fun invoke(value: DpOffset): AnimationVector2D =
        AnimationVector2D(value.x.value, value.y.value)
}

private object VectorToDpOffset : (AnimationVector2D) -> DpOffset {
    override fun invoke(vector: AnimationVector2D): DpOffset =
        DpOffset(Dp(vector.v1), Dp(vector.v2))
}

private object DpSizeToVector : (DpSize) -> AnimationVector2D {
    override fun invoke(value: DpSize): AnimationVector2D =
        AnimationVector2D(value.width.toFloat(), value.height.toFloat())
}

private object VectorToDpSize : (AnimationVector2D) -> DpSize {
    override fun invoke(vector: AnimationVector2D): DpSize =
        DpSize(vector.v1.roundToInt(), vector.v2.roundToInt())
}

/**
 * Left, top, right and bottom go into v1 to v4, and VectorToRect reads them back in that same
 * order.
 */
private object RectToVector : (Rect) -> AnimationVector4D {
    override fun invoke(value: Rect): AnimationVector4D =
        AnimationVector4D(value.left, value.top, value.right, value.bottom)
}

private object VectorToRect : (AnimationVector4D) -> Rect {
    override fun invoke(vector: AnimationVector4D): Rect =
        Rect(vector.v1, vector.v2, vector.v3, vector.v4)
}

private object OffsetToVector : (Offset) -> AnimationVector2D {
    override fun invoke(value: Offset): AnimationVector2D =
        AnimationVector2D(value.x, value.y)
}

private object VectorToOffset : (AnimationVector2D) -> Offset {
    override fun invoke(vector: AnimationVector2D): Offset =
        Offset(vector.v1, vector.v2)
}

private object TextRangeToVector : (TextRange) -> AnimationVector2D {
    override fun invoke(value: TextRange): AnimationVector2D =
        AnimationVector2D(value.start, value.end)
}

private object VectorToTextRange : (AnimationVector2D) -> TextRange {
    override fun invoke(vector: AnimationVector2D): TextRange =
        TextRange(vector.v1, vector.v2)
}

private object IntSizeToVector : (IntSize) -> AnimationVector2D {
    override fun invoke(value: IntSize): AnimationVector2D =
        AnimationVector2D(value.width.toFloat(), value.height.toFloat())
}

/**
 * roundToInt rounds to the nearest integer, so 2.7 becomes 3, unlike VectorToInt, which gives 2; a
 * NaN component throws IllegalArgumentException.
 */
private object VectorToIntSize : (AnimationVector2D) -> IntSize {
    override fun invoke(vector: AnimationVector2D): IntSize =
        IntSize(vector.v1.roundToInt(), vector.v2.roundToInt())
}
