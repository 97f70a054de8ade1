package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Returns the names of elements defined by a descriptor.
 */
val SerialDescriptor.elementNames: Set<String>
    get() = elementNamesOf(this)
