package unnamed

/**
 * An object that can be converted with a [BidirectionalConverter].
 *
 * @param T the type to be converted
 */
interface Convertible<T> : Subscribable<T> {
    /**
     * Uses [converter] to convert from type [T] to [V].
     */
    fun <V : AnimationValueVector> convert(converter: BidirectionalConverter<T, V>): ConvertedAnimation<V>
}
