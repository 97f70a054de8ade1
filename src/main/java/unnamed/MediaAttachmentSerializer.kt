/*
 * Stores a MediaAttachment3 as its draft attachment, then its text.
 */
package unnamed

class MediaAttachmentSerializer : ObjectSerializer2<MediaAttachment3>() {
    /**
     * Reads fields in the order serializeValue writes them; versionNumber is ignored.
     */
    override fun deserializeValue(input: Input, versionNumber: Int) = MediaAttachment3(
        input.readObject(DraftAttachment.SERIALIZER),
        input.readString()
    )

    override fun serializeValue(output: Output<*>, mediaAttachment: MediaAttachment3) {
        output.writeObject(mediaAttachment.draftAttachment, DraftAttachment.SERIALIZER)
        output.writeString(mediaAttachment.text)
    }
}
