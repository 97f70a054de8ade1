package unnamed;

/**
 * A container object that holds an optional [ItemsSource].
 *
 * @param items The held [ItemsSource].
 */
public final class ItemsHolder {
    @o4j
    public final ItemsSource<ListItem> items;

    /**
     * Unlike the other holders, items is stored without an argument check.
     */
    public ItemsHolder(@o4j ItemsSource<ListItem> items) {
        this.items = items;
    }
}
