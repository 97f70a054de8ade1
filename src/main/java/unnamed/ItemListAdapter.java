/*
 * RecyclerView adapter that lists MediaMetadata entries and marks one of them as selected. An
 * entry counts as selected when its width equals selectedKey. setSelectedKey changes the key and
 * rebinds every row. Each created holder receives the shared item actions and this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ListItemViewHolder> {

    /**
     * Held by reference, so a caller that changes this list must notify the adapter itself.
     */
    protected final List<MediaMetadata> items;
    protected int selectedKey;
    protected final PlayerControls2 itemActions;

    public ItemListAdapter(List<MediaMetadata> items, PlayerControls2 itemActions, int selectedKey) {
        this.items = items;
        this.itemActions = itemActions;
        this.selectedKey = selectedKey;
    }

    public void setSelectedKey(int key) {
        this.selectedKey = key;
        // A full refresh is used because the previously selected row is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder itemViewHolder, int position) {
        MediaMetadata item = this.items.get(position);
        itemViewHolder.setTitle(item.title);
        itemViewHolder.setDescription(item.description);
        itemViewHolder.setHeight(item.height);
        itemViewHolder.setUrl(item.url);
        // For example, with selectedKey 720, a row whose width is 720 is shown as selected, even
        // though the row displays height and not width.
        itemViewHolder.setSelected(item.width == this.selectedKey);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(AdapterLayouts.listItem, viewGroup, false),
                itemActions, this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
