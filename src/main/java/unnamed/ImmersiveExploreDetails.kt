/*
 * Holds an optional session card index, writes it as a nested JSON object, and pairs it with a
 * binary serializer that round-trips the same single nullable field.
 */
package unnamed

class ImmersiveExploreDetails : JsonObjectWriter() {

    var sessionCardIndex: Int? = null

    override fun writeBody(gen: JsonGenerator) {
        // A null index writes nothing, so the field is left out entirely rather than emitted as
        // null.
        sessionCardIndex?.let {
            gen.writeFieldName("immersive_explore_details")
            gen.writeStartObject()
            gen.writeNumberField("session_card_index", it)
            gen.writeEndObject()
        }
    }

    private class DetailsSerializer : ObjectSerializer2<ImmersiveExploreDetails>() {
        override fun serialize(output: Output<*>, data: ImmersiveExploreDetails) {
            // Deserialize must read exactly what this writes: one nullable integer, with the
            // version argument unused.
            output.writeNullable(data.sessionCardIndex, DisplayTypeSerializer.INTEGER)
        }

        override fun deserialize(input: Input, version: Int): ImmersiveExploreDetails {
            val immersiveExploreDetails = ImmersiveExploreDetails()
            immersiveExploreDetails.sessionCardIndex = input.readNullable(DisplayTypeSerializer.INTEGER)
            return immersiveExploreDetails
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<ImmersiveExploreDetails> = DetailsSerializer()
    }
}
