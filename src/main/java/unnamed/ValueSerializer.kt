/*
 * Declares a kotlinx serialization descriptor plus a method that writes one value to an Encoder.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public interface ValueSerializable<T> {
    public val descriptor: SerialDescriptor
    public fun serialize(encoder: Encoder, value: T)
}
