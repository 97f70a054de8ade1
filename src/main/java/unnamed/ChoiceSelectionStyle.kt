/*
 * Lists three selection styles, with a shared enum serializer and a lookup map keyed by each name
 * lowercased under English rules, so "boxed" maps to BOXED.
 */
package unnamed

import java.util.Locale

enum class ChoiceSelectionStyle {
    DEFAULT,
    BOXED,
    CUSTOM_CATEGORY_SELECTION;

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<ChoiceSelectionStyle> =
            DisplayTypeSerializer
                .getEnumSerializer(ChoiceSelectionStyle::class.java)

        @JvmStatic
        fun getLowercaseNameMap(): Map<String, ChoiceSelectionStyle> =
            values().associateBy { it.name.lowercase(Locale.ENGLISH) }
    }
}
