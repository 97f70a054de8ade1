/*
 * Serial descriptor for ArrayList: a list-like descriptor reporting kotlin.collections.ArrayList
 * as its serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayListDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
