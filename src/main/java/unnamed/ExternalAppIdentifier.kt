/*
 * Identifies an external app by its package name alone. Equality and hash use only that string,
 * and the nested Serializer writes it as one string and reads it back without looking at the
 * version number.
 */
package unnamed

class ExternalAppIdentifier(
    private val packageName: String
) : Identifier() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalAppIdentifier) return false

        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "ExternalAppIdentifier(packageName=$packageName)"
    }

    object Serializer : ObjectSerializer2<ExternalAppIdentifier>() {
        override fun write(output: Output<*>, identifier: ExternalAppIdentifier) {
            output.writeString(identifier.packageName)
        }

        override fun read(input: Input, versionNumber: Int): ExternalAppIdentifier {
            // Expects a non-null string, which holds because write always emits the package name.
            return ExternalAppIdentifier(input.readNotNullString())
        }
    }
}
