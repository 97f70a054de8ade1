/*
 * Holds the old and new conversation control policy strings and writes them in two ways: as a JSON
 * object with keys old and new, and through the binary serializer exposed as the static serializer
 * property.
 */
package unnamed

import java.io.IOException

// Details for a conversation control policy change.
data class ConversationControlChangeDetails(
    val oldConversationControlPolicy: String?,
    val newConversationControlPolicy: String?
) {
    @Throws(IOException::class)
    fun writeTo(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeStartObject()
        jsonGenerator.writeStringField("old", oldConversationControlPolicy)
        jsonGenerator.writeStringField("new", newConversationControlPolicy)
        jsonGenerator.writeEndObject()
    }

    object SerializerImpl : ObjectSerializer<ConversationControlChangeDetails>() {
        @Throws(IOException::class)
        override fun deserialize(
            input: ObjectInput2,
            versionNumber: Int
        ) = ConversationControlChangeDetails(
            input.readString(),
            input.readString()
        )

        @Throws(IOException::class)
        override fun serialize(
            output: ObjectOutput2<out ObjectOutput2<*>>,
            entry: ConversationControlChangeDetails
        ) {
            // Fields are written and read in the same order, old then new, and deserialize ignores
            // versionNumber, so reordering either side breaks data written earlier.
            output.writeString(entry.oldConversationControlPolicy)
                .writeString(entry.newConversationControlPolicy)
        }
    }

    companion object {
        @JvmStatic
        val serializer: Serializer<ConversationControlChangeDetails> = SerializerImpl
    }
}
