/*
 * Pairs a list of drawer items with a separately supplied count; both are final and public, and
 * the count is stored as given rather than derived from the list size.
 */
package unnamed;

import java.util.List;

public class CountedItems {
    public final List<DrawerItem> items;
    public final int count;

    public CountedItems(List<DrawerItem> items, int count) {
        this.items = items;
        this.count = count;
    }
}
