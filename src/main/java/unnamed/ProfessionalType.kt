package unnamed

import java.util.Locale

enum class ProfessionalType {
    UNKNOWN,
    BUSINESS,
    CREATOR;

    companion object {
        /**
         * Lowercased with Locale.ENGLISH so lookups don't vary by device locale.
         */
        val byName: Map<String, ProfessionalType> =
            values().associateBy { it.name.lowercase(Locale.ENGLISH) }
        val serializer: Serializer2<ProfessionalType> =
            DisplayTypeSerializer.getEnumSerializer(ProfessionalType::class.java)
    }
}
