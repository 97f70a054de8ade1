/*
 * Turns a FloatDecaySpec into a vectorized decay spec. It ignores the type converter and wraps the
 * same float spec for whatever vector type is requested.
 */
package unnamed

private class FloatDecayAnimationSpecProvider<T>(private val floatDecaySpec: FloatDecaySpec) :
    AnimatableConverter<T> {

    override fun <V : FloatBuffer2> createAnimationSpec(typeConverter: BidirectionalConverter<T, V>): VectorizedDecaySpec<V> {
        return VectorizedFloatDecaySpec(floatDecaySpec)
    }
}
