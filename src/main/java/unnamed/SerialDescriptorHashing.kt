/*
 * Computes a hash for a descriptor from its serial name, its type parameters, and the names and
 * kinds of its elements, mixing each part in with a factor of 31.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object SerialDescriptorHashing {
    @JvmStatic
    fun hash(
        descriptor: SerialDescriptor,
        typeParams: Array<SerialDescriptor>
    ): Int {
        var result = 31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
        val elementDescriptors = descriptor.elementDescriptors
        // Element names and kinds are folded separately, each starting from 1, so both the order
        // and the content of the elements change the result.
        result = 31 * result + elementDescriptors.fold(1) { acc, elem ->
            31 * acc + elem.serialName.hashCode()
        }
        result = 31 * result + elementDescriptors.fold(1) { acc, elem ->
            31 * acc + elem.kind.hashCode()
        }
        return result
    }
}
