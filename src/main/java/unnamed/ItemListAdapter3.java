/*
 * Adapter reporting stable IDs, using each item's getTimestampUs value as its ID.
 */
package unnamed;

public class ItemListAdapter3 extends BaseItemListAdapter<TimestampSource2> {

    @Override
    public long getItemId(int position) {
        return getItem(position).getTimestampUs();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
