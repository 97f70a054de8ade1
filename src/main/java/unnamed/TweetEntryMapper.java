/*
 * Copies an item's fields into an entry row builder. Deleted items are cast to DMMessageEntry to
 * supply a sort timestamp and a request id; other items use their own timestamp for sorting and a
 * null request id.
 */
package unnamed;

public class TweetEntryMapper extends ValueMapper<SerializableItem, EntryRecords.Row.Builder> {

  @Override
  public EntryRecords.Row.Builder map(SerializableItem in, EntryRecords.Row.Builder out) {
    final long sortTimestamp = in.isDeleted() ? ((DMMessageEntry) in).getSortTimestamp() : in.getTimestamp();
    final String conversationId = in.isDeleted() ? ((DMMessageEntry) in).getRequestId() : null;

    return out.setTimestamp(in.getTimestamp())
        .setSortTimestamp(sortTimestamp)
        .setKey(in.getKey())
        .setSortIndex(in.getSortIndex())
        .setData(in.toByteArray2())
        .setRequestId(conversationId)
        .setCreatedAt(in.getCreatedAt())
        .setType(in.getType())
        .setOwnerId(in.getOwnerId());
  }
}
