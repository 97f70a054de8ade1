/*
 * An ItemProvider that also returns a list of child ItemProviders.
 */
package unnamed;

import java.util.List;

public interface ItemListProvider extends ItemProvider {

    List<ItemProvider> getItems();
}
