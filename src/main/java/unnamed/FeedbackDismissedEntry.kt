package unnamed

class FeedbackDismissedEntry(
  entryId: Long,
  conversationId: String,
  date: Long,
) : SerializableItem<EntryData> {
  /**
   * The constructor values are stored under the item's generic names: entryId as timestamp,
   * conversationId as key, date as sortIndex.
   */
  override val timestamp: Long = entryId
  override val key: String = conversationId
  override val sortIndex: Long = date
  override val type: Int = 22
  override val data: EntryData = EntryData
  override val serializer: Serializer<EntryData> = EntryData.SERIALIZER

  /**
   * Equality and hash cover only these three fields; type and data are fixed for every entry.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FeedbackDismissedEntry) {
      return false
    }
    if (timestamp != other.timestamp) {
      return false
    }
    if (key != other.key) {
      return false
    }
    return sortIndex == other.sortIndex
  }

  override fun hashCode(): Int =
    (timestamp.hashCode() * 31 + key.hashCode()) * 31 + sortIndex.hashCode()

  override fun toString(): String =
    "CSFeedbackDismissedEntry(id=$timestamp, conversationId=$key, date=$sortIndex)"
}
