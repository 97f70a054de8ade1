package unnamed

/** Provides the mapper from player attachments to [StreamTimestamps]. */
interface AvPlayerAttachmentModule {

    /** Creates an object that translates [SurfaceController]s to [StreamTimestamps]. */
    fun createAttachmentMapper(): Mapper2<SurfaceController, StreamTimestamps> =
        Mapper2 { avPlayerAttachment ->
            AttachmentStreamTimestamps(avPlayerAttachment)
        }
}
