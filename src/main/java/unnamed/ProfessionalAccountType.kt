/*
 * Converts between this enum and AccountType and ProfessionalType. In both directions only
 * BUSINESS and CREATOR have a match; PERSONAL and UNKNOWN throw IllegalArgumentException.
 */
package unnamed

enum class ProfessionalAccountType {
    BUSINESS, CREATOR, PERSONAL;

    /**
     * PERSONAL reaches the else branch and throws, so callers must rule it out first.
     */
    fun toProfessionalType(): AccountType {
        return when(this) {
            BUSINESS -> AccountType.Business
            CREATOR -> AccountType.Creator
            else -> throw IllegalArgumentException("no corresponding professional type for " + this.name)
        }
    }

    companion object {
        fun fromProfessionalType(professionalType: ProfessionalType): ProfessionalAccountType {
            return when (professionalType) {
                ProfessionalType.BUSINESS -> BUSINESS
                ProfessionalType.CREATOR -> CREATOR
                // UNKNOWN has no enum value here, so it throws rather than falling back.
                ProfessionalType.UNKNOWN -> throw IllegalArgumentException("unsupported account type")
            }
        }
    }
}
