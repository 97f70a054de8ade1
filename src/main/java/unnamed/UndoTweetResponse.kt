/*
 * Holds undo-tweet feature settings and their binary form. UndoFeaturesSerializer writes the seven
 * fields in declaration order, six booleans with the duration int third, and reads them back in
 * that same order.
 */
package unnamed

data class UndoTweetResponse(
    val undoQuoteTweetEnabled: Boolean,
    val undoReplyTweetEnabled: Boolean,
    val undoTweetDurationSecs: Int,
    val undoThreadTweetEnabled: Boolean,
    val undoOriginalTweetEnabled: Boolean,
    val undoPollTweetEnabled: Boolean,
    val viewTweetAfterSendingEnabled: Boolean
) {

    companion object

    /**
     * The 0 passed to ObjectSerializer is this serializer's version; deserialize receives
     * versionNumber but reads one fixed layout.
     */
    object UndoFeaturesSerializer : ObjectSerializer<UndoTweetResponse>(0) {
        /**
         * Reads must follow the exact order serialize writes in. Moving a field in only one of the
         * two methods shifts every later value, for example reading the int where a boolean was
         * written.
         */
        override fun deserialize(input: Input, versionNumber: Int): UndoTweetResponse = UndoTweetResponse(
            undoQuoteTweetEnabled = input.readBoolean(),
            undoReplyTweetEnabled = input.readBoolean(),
            undoTweetDurationSecs = input.readInt(),
            undoThreadTweetEnabled = input.readBoolean(),
            undoOriginalTweetEnabled = input.readBoolean(),
            undoPollTweetEnabled = input.readBoolean(),
            viewTweetAfterSendingEnabled = input.readBoolean()
        )

        override fun serialize(output: Output<*>, subscriptionProductFeature: UndoTweetResponse) {
            with(output) {
                write(subscriptionProductFeature.undoQuoteTweetEnabled, PrimitiveSerializers.booleanSerializer)
                write(subscriptionProductFeature.undoReplyTweetEnabled, PrimitiveSerializers.booleanSerializer)
                write(subscriptionProductFeature.undoTweetDurationSecs, PrimitiveSerializers.intSerializer)
                write(subscriptionProductFeature.undoThreadTweetEnabled, PrimitiveSerializers.booleanSerializer)
                write(subscriptionProductFeature.undoOriginalTweetEnabled, PrimitiveSerializers.booleanSerializer)
                write(subscriptionProductFeature.undoPollTweetEnabled, PrimitiveSerializers.booleanSerializer)
                write(subscriptionProductFeature.viewTweetAfterSendingEnabled, PrimitiveSerializers.booleanSerializer)
            }
        }

    }
}
