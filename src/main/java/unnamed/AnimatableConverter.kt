package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

/**
 * Implemented per value type T. The result depends only on the converter given.
 */
interface AnimatableConverter<T> {
    /**
     * Builds the [AnimationVector] based counterpart for the given converter.
     *
     * @param typeConverter A [TwoWayConverter] that performs conversions between a type [T] and its [AnimationVector] representation [V]
     */
    fun <V : AnimationVector> convert(typeConverter: TwoWayConverter<T, V>): yp70<V>
}
