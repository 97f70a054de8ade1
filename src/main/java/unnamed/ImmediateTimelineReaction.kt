/*
 * A timeline reaction that carries only a string key, with a serializer that stores just that key.
 */
package unnamed

data class ImmediateTimelineReaction(val key: String) : TimelineReaction() {
    object ImmediateReactionSerializer : ObjectSerializer2<ImmediateTimelineReaction>() {
        override fun serialize(
            serializerOutput: Output<*>,
            reaction: ImmediateTimelineReaction,
        ) {
            serializerOutput.writeObject(reaction.key, DisplayTypeSerializer.stringSerializer)
        }

        override fun deserialize(
            input: Input,
            revision: Int,
        ): ImmediateTimelineReaction {
            // Mirrors serialize by reading back the one string; revision is not consulted.
            val key = input.readNotNullString()
            return ImmediateTimelineReaction(key)
        }
    }
}
