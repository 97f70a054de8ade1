/*
 * Converts Rotation to a capitalized string, so a toString of "ZERO" becomes "Zero", and parses by
 * upper-casing.
 */
package unnamed

class RotationStringConverter : EnumStringConverter<Rotation>(Rotation.values(), Rotation.ZERO) {

    override fun convertToString(value: Rotation): String {
        val rotationString = value.toString().lowercase()
        return if (rotationString.isNotEmpty()) {
            (rotationString.get(0).toString()).uppercase() + rotationString.substring(1)
        } else {
            rotationString
        }
    }

    override fun getFromString(string: String): Rotation {
        // Fails with IllegalArgumentException on any unknown name.
        return Rotation.valueOf(string.uppercase())
    }
}
