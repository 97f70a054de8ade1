/*
 * Produces a VectorizedAnimation over V from T, using a BidirectionalConverter.
 */
package unnamed

interface ViewTransformer<T> {
    fun <V : FloatBuffer2> convert(converter: BidirectionalConverter<T, V>): VectorizedAnimation<V>
}
