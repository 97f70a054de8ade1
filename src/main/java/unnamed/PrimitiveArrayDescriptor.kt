package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * An array serial descriptor for primitive types.
 *
 * @param primitive - primitive descriptor
 */
public class PrimitiveArrayDescriptor(
    primitive: SerialDescriptor
) : ListLikeDescriptor(primitive) {
    /**
     * Built from the element name, so "kotlin.Int" gives "kotlin.IntArray".
     */
    private val name = primitive.serialName + "Array"

    override val serialName = name
}
