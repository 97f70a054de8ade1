/*
 * List-like serial descriptor that reports the serial name of Kotlin's LinkedHashSet.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.LinkedHashSet"
}
