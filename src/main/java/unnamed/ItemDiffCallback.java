/*
 * DiffUtil callback comparing two lists of ItemCounter by the PushSettings of each item, matching
 * items by settings title and contents by PushSettings.equals.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {
    private final List<ItemCounter> oldItems;
    private final List<ItemCounter> newItems;

    public ItemDiffCallback(List<ItemCounter> oldItems, List<ItemCounter> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Every element must be a SettingsItem; any other ItemCounter throws ClassCastException
        // here.
        PushSettings oldItem = ((SettingsItem) oldItems.get(oldItemPosition)).getSettings();
        PushSettings newItem = ((SettingsItem) newItems.get(newItemPosition)).getSettings();
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PushSettings oldItem = ((SettingsItem) oldItems.get(oldItemPosition)).getSettings();
        PushSettings newItem = ((SettingsItem) newItems.get(newItemPosition)).getSettings();
        // Two items with the same title count as the same item even when their other settings
        // differ.
        return oldItem.title.equals(newItem.title);
    }
}
