/*
 * List adapter that uses each item's position as its item id.
 */
package unnamed;

public class ItemIdAdapter extends BaseItemListAdapter<ListItem> {

    @Override
    public long getItemId(int position) {
        return position;
    }

}
