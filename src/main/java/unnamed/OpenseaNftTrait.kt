/*
 * Immutable trait value object whose equality and hash cover all three fields, while only the type
 * and value have getters.
 */
package unnamed

class OpenseaNftTrait(
    private val displayType: String?,
    private val traitType: String?,
    private val value: String?
) {
    fun getTraitType(): String? {
        return traitType
    }

    fun getValue(): String? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenseaNftTrait) return false

        if (displayType != other.displayType) return false
        if (traitType != other.traitType) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0: with only traitType set, the result is 31 times its hash, and all-null
        // gives 0.
        var result = displayType?.hashCode() ?: 0
        result = 31 * result + (traitType?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenseaNFTTrait(displayType=$displayType, traitType=$traitType, value=$value)"
    }
}
