/*
 * Records an entity impression as tags plus start and end times in milliseconds, with the type
 * "impression". The hidden, persisted and timeline values come from the interface's default
 * helpers. Equality and the hash use all four constructor values.
 */
package unnamed

class EntityImpressionEvent(
    override val selectedTags: Set<Tag>,
    override val tagSets: List<Set<Tag>>,
    val startTimeMs: Long,
    val endTimeMs: Long
) : LabeledItem2 {

    override val type: String get() = "impression"
    override val isHidden: Boolean get() = isPinned()
    override val isPersisted: Boolean get() = isPersistedByDefault()
    override val timeline: SamplingRate get() = getDefaultState()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityImpressionEvent) return false

        if (selectedTags != other.selectedTags) return false
        if (tagSets != other.tagSets) return false
        if (startTimeMs != other.startTimeMs) return false
        if (endTimeMs != other.endTimeMs) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, so equal events always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = selectedTags.hashCode()
        result = 31 * result + tagSets.hashCode()
        result = 31 * result + startTimeMs.hashCode()
        result = 31 * result + endTimeMs.hashCode()
        return result
    }

    override fun toString(): String {
        // In this output, the labels metadata and parentMetadata show selectedTags and tagSets.
        return "EntityImpressionEvent(metadata=$selectedTags, parentMetadata=$tagSets, startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)"
    }
}
