/*
 * Holds request parameters and a timeout in seconds for a remote timeline reaction, with a
 * serializer that writes the string map followed by the timeout as an int.
 */
package unnamed

import java.io.IOException

data class RemoteTimelineReaction(
    val requestParams: Map<String, String>,
    val timeoutInSeconds: Int
) : SerializerHolder() {
    /**
     * Negative timeouts are clamped to 0: -5 gives 0 and 30 gives 30000. It is not a constructor
     * property, so equals and copy ignore it.
     */
    private val timeoutMillis: Int = Math.max(0, timeoutInSeconds) * 1000

    object RemoteTimelineReactionSerializer : ObjectSerializer2<RemoteTimelineReaction>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): RemoteTimelineReaction {
            val stringSerializer = DisplayTypeSerializer.STRING
            val requestParams = input.readNotNullObject<Map<String, String>>(
                CollectionSerializers.mapSerializer<String, String>(stringSerializer, stringSerializer)
            )
            val timeoutInSeconds = input.readInt()
            return RemoteTimelineReaction(requestParams, timeoutInSeconds)
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, obj: RemoteTimelineReaction) {
            val requestParams = obj.requestParams
            val stringSerializer = DisplayTypeSerializer.STRING
            output.writeNotNullObject(
                requestParams,
                CollectionSerializers.mapSerializer<String, String>(stringSerializer, stringSerializer)
            )
            // Writes the raw seconds rather than the clamped value, so a negative timeout
            // round-trips unchanged.
            output.writeInt(obj.timeoutInSeconds)
        }
    }
}
