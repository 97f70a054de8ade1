/*
 * Declares a collection of CollectionItem entries that can be read whole or by position and
 * appended to.
 */
package unnamed;

import java.util.List;

public interface ItemCollection2
{
    List<CollectionItem> getItems();

    CollectionItem getItem(int position);

    void addItem(CollectionItem item);
}
