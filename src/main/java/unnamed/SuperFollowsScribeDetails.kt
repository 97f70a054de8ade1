/*
 * Scribe details for super follows with an optional creatorId. As JSON, it is an object that
 * includes creator_user_id only when the id is set. SERIALIZER stores it as a single nullable
 * string.
 */
package unnamed

data class SuperFollowsScribeDetails(val creatorId: String? = null) : JsonSerializable() {
    override fun writeBody(gen: JsonGenerator) {
        gen.writeStartObject()
        if (creatorId != null) {
            gen.writeStringField("creator_user_id", creatorId)
        }
        gen.writeEndObject()
    }

    private class SuperFollowsScribeDetailsSerializer : ObjectSerializer2<SuperFollowsScribeDetails>() {
        override fun deserializeObject(input: Input, versionNumber: Int): SuperFollowsScribeDetails {
            // versionNumber is ignored; this reads back exactly the one nullable string that
            // serializeObject writes, so the two must change together.
            return SuperFollowsScribeDetails(input.readNullableString())
        }

        override fun serializeObject(output: Output<*>, details: SuperFollowsScribeDetails) {
            output.writeNullableString(details.creatorId)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<SuperFollowsScribeDetails> = SuperFollowsScribeDetailsSerializer()
    }
}
