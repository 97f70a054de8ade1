package unnamed

enum class SensitiveMediaCategory {
    ADULT_CONTENT,
    GRAPHIC_VIOLENCE,
    OTHER;

    companion object {
        @JvmStatic
        val serializer: Serializer<SensitiveMediaCategory> =
            SerializerUtils.getEnumSerializer(SensitiveMediaCategory::class.java)
    }
}
