/*
 * Label info for a DM conversation, pairing a pinned item type with a creation time.
 */
package unnamed

/**
 * Two instances are equal only when labelType and createdAt both match, and hashCode combines
 * those same two fields.
 */
class DmConversationLabelInfo(val labelType: PinnedItemType, val createdAt: Long) : LabelInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DmConversationLabelInfo) {
            return false
        }

        if (this.labelType != other.labelType) {
            return false
        }

        return this.createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = labelType.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "DMConversationLabelResultInfo(labelType=$labelType, createdAt=$createdAt)"
    }
}
