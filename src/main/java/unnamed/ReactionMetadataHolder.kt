package unnamed

/**
 * Reaction metadata, either a single entry or a composite of several entries.
 */
sealed class ReactionMetadataHolder {
    /**
     * Represents a single reaction metadata.
     */
    data class Default(val metadata: ImpressionEvent) : ReactionMetadataHolder()

    /**
     * Represents a composite reaction metadata.
     */
    data class Composite(val metadataList: List<ImpressionEvent>) : ReactionMetadataHolder()
}
