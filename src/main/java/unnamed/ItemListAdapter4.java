/*
 * Card item adapter whose item ids are simply list positions.
 */
package unnamed;

public class ItemListAdapter4 extends BaseItemAdapter<CardItem> {

    @Override
    public long getItemId(int position) {
        return position;
    }
}
