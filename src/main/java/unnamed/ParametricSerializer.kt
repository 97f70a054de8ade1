/*
 * Adds child serializers to KSerializer; type-parameter serializers default to
 * EmptySerializers.EMPTY_SERIALIZERS unless overridden.
 */
package unnamed

import kotlinx.serialization.KSerializer

interface ParametricSerializer<T> : KSerializer<T> {
    fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZERS
    fun childSerializers(): Array<KSerializer<*>>
}
