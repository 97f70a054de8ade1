/*
 * Pairs a callback trigger with an optional endpoint and scribe config, and provides their binary
 * serializer.
 */
package unnamed

data class ScribeCallback(
    val trigger: CallbackTriggerType,
    val endpoint: String?,
    val scribeConfig: ScribeConfig?
) {
    object ScribeCallbackSerializer : ObjectSerializer2<ScribeCallback>() {
        /**
         * Fields are read in the order serialize writes them: trigger, endpoint, then config.
         * Changing one order without the other would misread stored data.
         */
        override fun deserialize(input: Input, versionNumber: Int): ScribeCallback {
            return ScribeCallback(
                input.readNotNullObject(CallbackTriggerType.serializer),
                input.readNullableString(),
                input.readNullableObject(ScribeConfig.SERIALIZER)
            )
        }

        override fun serialize(
            output: Output<*>,
            scribeCallback: ScribeCallback
        ) {
            output.writeNullableObject(scribeCallback.trigger, CallbackTriggerType.serializer)
            output.writeNullableString(scribeCallback.endpoint)
            output.writeNullableObject(scribeCallback.scribeConfig, ScribeConfig.SERIALIZER)
        }
    }
}
