/*
 * Three sensitive media categories, with a serializer from DisplayTypeSerializer's enum factory.
 */
package unnamed

enum class SensitiveMediaCategory {
    ADULT_CONTENT,
    GRAPHIC_VIOLENCE,
    OTHER;

    companion object {
        @JvmStatic
        val serializer: Serializer2<SensitiveMediaCategory> =
            DisplayTypeSerializer.getEnumSerializer(SensitiveMediaCategory::class.java)
    }
}
