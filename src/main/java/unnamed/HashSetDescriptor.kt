package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class HashSetDescriptor(elementDesc: SerialDescriptor) : CollectionLikeDescriptor(elementDesc, null) {
    /**
     * The serial name is fixed whatever the element descriptor is.
     */
    override val serialName: String get() = "kotlin.collections.HashSet"
}
