package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {
    /**
     * This fixed name is the serial name reported for LinkedHashSet elements described by
     * elementDesc.
     */
    override val typeName: String = "kotlin.collections.LinkedHashSet"
}
