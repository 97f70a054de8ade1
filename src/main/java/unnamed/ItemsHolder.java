package unnamed;

import androidx.annotation.Nullable;

/**
 * A container object that holds an optional [ItemsSource].
 *
 * @param items The held [ItemsSource].
 */
public final class ItemsHolder {
    @Nullable
    public final ItemsSource<ListItem> items;

    /**
     * Unlike the other holders, items is stored without an argument check.
     */
    public ItemsHolder(@Nullable ItemsSource<ListItem> items) {
        this.items = items;
    }
}
