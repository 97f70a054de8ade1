/*
 * Describes a HashMap by its key and value descriptors under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashMapSerialDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) :
    KeyValueMapDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
