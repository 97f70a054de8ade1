/*
 * Describes a primitive value: it has a serial name and kind but no elements, so every element
 * lookup throws.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@ExperimentalSerializationApi
internal class PrimitiveSerialDescriptor(

    override val serialName: String,

    override val kind: PrimitiveKind,

) : SerialDescriptor {

    override val elementsCount = 0

    override fun getElementIndex(name: String): Int = fail
    override fun getElementName(index: Int): String = fail
    override fun getElementAnnotations(index: Int): List<Annotation> = fail
    override fun getElementDescriptor(index: Int): SerialDescriptor = fail
    override fun isElementOptional(index: Int): Boolean = fail

    /**
     * The getter runs error() on each read, throwing IllegalStateException, which is why each
     * element accessor fails when it is called.
     */
    private val fail get() = error("Primitive descriptor does not have elements")
    override fun toString(): String =  "PrimitiveDescriptor($serialName)"
}
