/*
 * Identifiable, displayable source whose getItems returns its ListItem entries.
 */
package unnamed;

import java.util.List;

public interface ItemListSource extends Identifiable, Displayable {
    List<ListItem> getItems();
}
