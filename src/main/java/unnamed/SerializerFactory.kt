package unnamed

import kotlinx.serialization.KSerializer

/**
 * Creates [KSerializer] instances parameterized by other [KSerializer]s.
 */
sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>) : KSerializer<*>
}
