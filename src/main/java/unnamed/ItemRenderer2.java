/*
 * Shows a list of card data as rows inside a RowContainer, creating one view holder per item
 * through the supplied factory and binding each with the shared client event info. render hides
 * the container for an empty list; otherwise it clears the rows and rebuilds them. unbindAll
 * unbinds and forgets every holder created so far.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

public class ItemRenderer2 {

  private final RowContainer hostCallbacks;
  private final List<AutoPlayRowViewHolder> renderedItems = CollectionUtils.newList();
  private final Mapper2<AutoPlayRowViewHolder.AutoPlayRowHost, AutoPlayRowViewHolder> itemFactory;

  public ItemRenderer2(RowContainer hostCallbacks, Mapper2<AutoPlayRowViewHolder.AutoPlayRowHost, AutoPlayRowViewHolder> viewHolderFactory) {
    this.hostCallbacks = hostCallbacks;
    this.itemFactory = viewHolderFactory;
  }

  private void bindItem(CardData3 itemData, ViewGroup parent, ClientEventInfo clientEventInfo) {
    AutoPlayRowViewHolder.AutoPlayRowHost rowHost = new AutoPlayRowViewHolder.AutoPlayRowHost(parent, parent, hostCallbacks.getHost());
    AutoPlayRowViewHolder viewHolder = itemFactory.apply(rowHost);
    // Holders accumulate across render calls and are released only by unbindAll.
    renderedItems.add(viewHolder);
    viewHolder.bind(itemData, clientEventInfo);
  }

  private void bindItems(List<CardData3> itemsList, ClientEventInfo clientEventInfo) {
    int numberOfItems = itemsList.size();

    // Rows are cleared before adding, so each non-empty render replaces the previous rows rather
    // than appending to them.
    hostCallbacks.clearRows();
    for (int i = 0; i < numberOfItems; ++i) {
      ViewGroup parent = hostCallbacks.addRow();
      CardData3 itemData = itemsList.get(i);
      bindItem(itemData, parent, clientEventInfo);
    }
  }

  public void render(List<CardData3> itemsList, ClientEventInfo clientEventInfo) {
    if (!MapChecks.isEmpty(itemsList)) {
      hostCallbacks.show();
      bindItems(itemsList, clientEventInfo);
    } else {
      // This branch does not clear rows, so rows from an earlier render stay in the container
      // while it is hidden.
      hostCallbacks.hide();
    }
  }

  public void unbindAll() {
    for(AutoPlayRowViewHolder viewHolder : renderedItems) {
      viewHolder.unbind();
    }

    renderedItems.clear();
  }
}
