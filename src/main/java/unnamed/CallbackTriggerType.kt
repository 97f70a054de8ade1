/*
 * Enumerates callback triggers, each carrying a string key, with a shared serializer and a map for
 * looking a constant up by its key.
 */
package unnamed

enum class CallbackTriggerType(
    @get:JvmName("getKey")
    val key: String
) {
    NONE("none"),
    IMPRESSION("impression"),
    CLICK("click");

    companion object {
        val serializer: Serializer2<CallbackTriggerType> =
            DisplayTypeSerializer.getEnumSerializer(CallbackTriggerType::class.java)

        /**
         * Builds a new map on each call.
         */
        fun toKeyMap(): Map<String, CallbackTriggerType> =
            values().associateBy { trigger -> trigger.key }
    }
}
