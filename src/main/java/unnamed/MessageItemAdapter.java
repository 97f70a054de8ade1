/*
 * Adapts timeline items for a list with stable ids. When a different item list is swapped in, it
 * refreshes the entry lookup and notifies a listener. Ids come from each item, except for deleted
 * entries owned by ownerId that carry a request id; those ids are derived from the request id.
 */
package unnamed;

/**
 * A {@link ListItemAdapter} with stable item ids.
 */
public class MessageItemAdapter extends ListItemAdapter<TimelineItem2> {
  private final long ownerId;
  private final EntryLookupManager entryLookup;
  private final ItemUpdateListener updateListener;

  public MessageItemAdapter(
      final long ownerId,
      EntryLookupManager entryLookup,
      final ItemUpdateListener updateListener) {
    super();

    this.ownerId = ownerId;
    this.entryLookup = entryLookup;
    this.updateListener = updateListener;
  }

  /**
   * Derives a positive item id from the hash code of the request id.
   */
  static long getItemIdForRequest(String requestId) {
    // hashCode spans -2147483648 to 2147483647, so the id spans 1 to 4294967296. For example, a
    // hash of -2147483648 gives 1.
    final long id = 1L + 2147483648L + requestId.hashCode();
    Assertions.check(
        id > 0,
        "getItemIdForSentMessageRequestId(" + requestId + ") returned a non-positive id: " + id);
    return id;
  }

  @Override
  public ItemList4<TimelineItem2> swapItems(ItemList4<TimelineItem2> items) {
    // A null list skips the callbacks. Otherwise they fire when the adapter is empty or the lists
    // differ, and they run before the base swap.
    if (items != null && (!hasItems() || !ObjectUtils.areEqual(items, getItems()))) {
      entryLookup.update(items);
      updateListener.onItemsUpdated(items);
    }
    return super.swapItems(items);
  }

  @Override
  public long getItemId(int index) {
    final TimelineItem2 item = getItem(index);
    if (item != null) {
      final SerializableItem it = item.getEntry();
      if (it.isDeleted() && it.isOwnedBy(ownerId)) {
        String requestId = ((DMMessageEntry) it).getRequestId();

        if (requestId != null) {
          return getItemIdForRequest(requestId);
        }
      }
      return item.getId();
    } else {
      return super.getItemId(index);
    }
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }
}
