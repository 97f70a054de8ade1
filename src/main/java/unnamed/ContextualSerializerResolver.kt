/*
 * Declares lookups that choose a serializer at runtime. Encoders are found by base class and
 * value, decoders by base class and serialized class name, and contextual serializers by class
 * plus type-argument serializers. Every lookup may return null.
 */
package unnamed

import kotlin.reflect.KClass

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

sealed class ContextualSerializerResolver {
    abstract fun <T : Any> findPolymorphicEncoder(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?

    abstract fun <T : Any> findPolymorphicDecoder(baseClass: KClass<in T>, serializedClassName: String): DeserializationStrategy<out T>?

    @Suppress("UNCHECKED_CAST")
    abstract fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<T>?
}
