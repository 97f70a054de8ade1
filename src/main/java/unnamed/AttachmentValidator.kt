package unnamed

/** Defines what valid & supported attachment selection looks like. */
object AttachmentValidator {
    /**
     * Determine whether a set of [DraftAttachment]s are valid. Returns `true` if the composition of attachments is
     * valid, or `false` otherwise.
     */
    @JvmStatic
    fun isValidAttachmentSet(
        hasPoll: Boolean,
        hasActiveCardUrl: Boolean,
        type: FileType,
        attachments: List<DraftAttachment>
    ): Boolean {
        // A poll or an active card URL rejects every set, even an empty one.
        if (hasActiveCardUrl || hasPoll) {
            return false
        }
        val totalAttachments = attachments.size

        return when (type) {
            // An empty list passes, since all is true on no elements.
            FileType.IMAGE -> attachments.all { it.type == FileType.IMAGE }
            FileType.ANIMATED_GIF -> if (AnimatedGifSupport.isEnabled()) {
                attachments.all { it.type == FileType.ANIMATED_GIF }
            } else {
                totalAttachments == 0
            }
            // Accepts zero to three attachments of any type.
            FileType.UNKNOWN -> totalAttachments < 4
            else -> totalAttachments == 0
        }
    }
}
