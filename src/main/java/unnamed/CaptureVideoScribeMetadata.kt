/*
 * Holds a single hands-free flag and pairs it with a nested serializer that writes and reads that
 * flag as one boolean.
 */
package unnamed

data class CaptureVideoScribeMetadata(val wasHandsFree: Boolean = false) {

    object CaptureVideoScribeMetadataSerializer : ObjectSerializer2<CaptureVideoScribeMetadata>(1) {
        override fun deserializeObject(input: Input, versionNumber: Int): CaptureVideoScribeMetadata {
            // versionNumber is ignored here, so every version is read as the one boolean that
            // serializeObject writes.
            return CaptureVideoScribeMetadata(wasHandsFree = input.readBoolean())
        }

        override fun serializeObject(output: Output<out Output<*>>, obj: CaptureVideoScribeMetadata) {
            output.writeBoolean(obj.wasHandsFree)
        }
    }

    companion object
}
