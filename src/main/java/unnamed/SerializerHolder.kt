/*
 * Holds one static base-class serializer that registers ImmediateReaction and
 * RemoteTimelineReaction with their own serializers, exposed to Java through JvmField.
 */
package unnamed

open class SerializerHolder {
    companion object {
        @JvmField
        val serializer = getBaseClassSerializer(
            RegistryEntryFactory.create(ImmediateReaction::class.java, ImmediateReaction.ImmediateReactionSerializer),
            RegistryEntryFactory.create(RemoteTimelineReaction::class.java, RemoteTimelineReaction.RemoteTimelineReactionSerializer)
        )
    }
}
