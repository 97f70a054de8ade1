/*
 * Gives each row an id built by ItemIdUtils from the item's class and the item itself rather than
 * from its position.
 */
package unnamed;

public class StableIdListAdapter extends BaseItemListAdapter<TopicItem> {
    @Override
    public long getItemId(int position) {
        TopicItem item = getItem(position);
        return ItemIdUtils.stableId(item.getClass(), item);
    }
}
