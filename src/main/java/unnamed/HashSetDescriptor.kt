/*
 * Describes a HashSet for kotlinx.serialization as a list-like collection of the given elements.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class HashSetDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.HashSet"
}
