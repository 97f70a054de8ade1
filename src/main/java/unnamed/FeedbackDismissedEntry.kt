/*
 * Holds a dismissed-feedback entry for one conversation under type code 22. It serializes through
 * the single shared EntryData object, and equality and hashing use only id, conversationId and
 * date.
 */
package unnamed

class FeedbackDismissedEntry(
  override val id: Long,
  override val conversationId: String,
  override val date: Long,
) : SerializableItem<EntryData> {
  override val type: Int = 22
  /**
   * Every instance points at the same EntryData object, so the payload carries no state of its own
   * for each entry.
   */
  override val data: EntryData = EntryData
  override val dataSerializer: Serializer2<EntryData> = EntryData.SERIALIZER

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FeedbackDismissedEntry) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (conversationId != other.conversationId) {
      return false
    }
    return date == other.date
  }

  override fun hashCode(): Int =
    (id.hashCode() * 31 + conversationId.hashCode()) * 31 + date.hashCode()

  override fun toString(): String =
    "CSFeedbackDismissedEntry(id=$id, conversationId=$conversationId, date=$date)"
}
