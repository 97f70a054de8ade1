/*
 * Describes a serial type of object kind with per-element descriptors; equality checks kind,
 * serial name and the ees.a value, while hashing and printing walk j7z.b's items.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ObjectSerialDescriptor(
    name: String,
    elementsCount: Int
) : kms(name, null, elementsCount, 2, null) {
    // Each element gets its own descriptor named "<name>.<element name>"
    private val descriptors by lazy {
        // Built on first use of descriptors, with slot i for element i.
        Array(elementsCount) {
            k7z.d("$name.${getElementName(it)}", j410.d.a, arrayOf<SerialDescriptor>(), null, 8, null)
        }
    }

    override val kind: s7z = s7z.b.a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false

        return when {
            // Identity check, so other must hold this same kind object.
            other.kind !== s7z.b.a -> false
            serialName != other.serialName -> false
            ees.a(this) != ees.a(other) ->
                false
            else -> true
        }
    }

    /**
     * An index outside 0 until elementsCount throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementDescriptor(index: Int) = descriptors[index]

    override fun hashCode(): Int {
        var elementHash = 1
        j7z.b(this).forEach {
            // Null items add 0; item hashes 2 then 3 give 31*(31+2)+3 = 1026.
            elementHash = 31 * elementHash + (it?.hashCode() ?: 0)
        }
        return 31 * serialName.hashCode() + elementHash
    }

    /**
     * Prints as serialName(a, b).
     */
    override fun toString() = j7z.b(this).joinToString(", ", "$serialName(", ")")
}
