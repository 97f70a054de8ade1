/*
 * Contract for turning values into strings and back, each direction taking its own serializer
 * type.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy

interface StringCodec : ViewGraphProvider {

    fun <T> encodeToString(
        serializer: ValueSerializer<in T>,
        value: T
    ): String

    fun <T> decodeFromString(
        deserializer: DeserializationStrategy<T>,
        string: String
    ): T

}
