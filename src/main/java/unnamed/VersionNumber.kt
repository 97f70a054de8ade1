/*
 * Represents a major.minor.patch version with each part from 0 to 255, packed into one Int. That
 * Int drives comparison, equality and hashing, while toString prints the separate parts.
 */
package unnamed

class VersionNumber @JvmOverloads constructor(
    private val major: Int,
    private val minor: Int,
    private val patch: Int = 0
) : Comparable<VersionNumber> {
    private val encoded: Int = validateAndEncode(major, minor, patch)

    private fun validateAndEncode(major: Int, minor: Int, patch: Int): Int {
        require((major in 0..255) && (minor in 0..255) && (patch in 0..255)) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part gets 8 bits, e.g. 1.2.3 encodes to 65536 + 512 + 3 = 66051. The range check
        // keeps the parts from overlapping.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: VersionNumber): Int {
        // Encoded values lie between 0 and 16777215, so this subtraction cannot overflow.
        return encoded - other.encoded
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other as? VersionNumber)?.let {
                encoded == it.encoded
            } ?: false
        }
    }

    override fun hashCode(): Int {
        return encoded.hashCode()
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        @JvmField
        val DEFAULT = VersionProvider.getDefaultVersion()
    }
}
