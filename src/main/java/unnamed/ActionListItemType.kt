/*
 * Enumerates three list item kinds. nameToValueMap builds a fresh map on each access, keyed by
 * each constant's name lowercased in English, such as "link".
 */
package unnamed

import java.util.Locale

enum class ActionListItemType {
    NONE,
     TEXT,
     LINK;

    companion object {

        internal val serializer = DisplayTypeSerializer.getEnumSerializer(ActionListItemType::class.java)

        val nameToValueMap: Map<String, ActionListItemType>
            get() {
                val values = ActionListItemType.values()
                return values.associateBy { it.name.lowercase(Locale.ENGLISH) }
            }
    }
}
