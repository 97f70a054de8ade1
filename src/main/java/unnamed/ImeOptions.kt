/*
 * Holds keyboard settings for text input, with a default for each property. Default is one shared
 * instance built from all those defaults. Equality, hashing and the string form all cover the same
 * five properties, so two separately built instances with matching settings are equal.
 */
package unnamed

class ImeOptions(
    val singleLine: Boolean = false,
    val capitalization: TextGranularity = TextGranularity.noneValue,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.text,
    val imeAction: ImeAction = ImeAction.default
) {

    companion object {
        val Default: ImeOptions = ImeOptions()
    }

    /**
     * Checks the same five fields that hashCode uses, so equal objects always hash alike; the
     * fields are checked in a different order, but the result is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (imeAction != other.imeAction) return false
        if (keyboardType != other.keyboardType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization.hashCode()
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()

        return result
    }

    override fun toString(): String {
        return "ImeOptions(" +
                "singleLine=$singleLine, " +
                "capitalization=$capitalization, " +
                "autoCorrect=$autoCorrect, " +
                "keyboardType=$keyboardType, " +
                "imeAction=$imeAction)"
    }
}
