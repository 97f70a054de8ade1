package unnamed

/**
 * An object that is able to convert between `T` and `V`.
 */
interface BidirectionalConverter<T, V : FloatBuffer2> {
    /**
     * The converter's forward mapping function, from `T` to `V`.
     */
    val forwardMapper: (T) -> V

    /**
     * The converter's reverse mapping function, from `V` to `T`.
     */
    val reverseMapper: (V) -> T
}
