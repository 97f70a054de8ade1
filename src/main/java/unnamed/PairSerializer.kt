/*
 * Serializes a Pair as a two-element class named kotlin.Pair, with the key under first and the
 * value under second; the key and value accessors and toResult fill the base class's hooks.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

internal class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
) : KeyValueSerializer<K, V, Pair<K, V>>(keySerializer, valueSerializer) {
    override val Pair<K, V>.key: K get() = this.first
    override val Pair<K, V>.value: V get() = this.second
    override fun toResult(key: K, value: V): Pair<K, V> = key to value

    /**
     * The element names and order fix the serialized shape: first, then second.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor)
        element("second", valueSerializer.descriptor)
    }
}
