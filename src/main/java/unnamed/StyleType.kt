/*
 * Two style constants, each carrying a string key, with a serializer and a key lookup.
 */
package unnamed

enum class StyleType(val key: String) {
    NORMAL("Normal"),

    SOFT("Soft");

    companion object {
        @JvmField
        val serializer: Serializer2<StyleType> = DisplayTypeSerializer.enumSerializer<StyleType>(StyleType::class.java)

        @JvmStatic
        fun valuesByKey(): Map<String, StyleType> {
            return StyleType.values().associateBy { it.key }
        }
    }
}
