package unnamed

import java.util.Locale

enum class ProfessionalType {
    UNKNOWN,
    BUSINESS,
    CREATOR;

    companion object {
        /**
         * Lowercased with Locale.ENGLISH so lookups don't vary by device locale; alternateKey
         * entries win any clash.
         */
        val byName: Map<String, ProfessionalType> =
            values().associateBy { it.name.toLowerCase(Locale.ENGLISH) } +
                values().associateBy { alternateKey(it.name.toLowerCase(Locale.ENGLISH)) }
        val serializer: ValueSerializer<ProfessionalType> =
            getEnumSerializer(ProfessionalType::class.java)
    }
}
