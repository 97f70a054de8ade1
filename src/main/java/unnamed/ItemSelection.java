/*
 * Holds a list of selectable items, the settings for the selection and a primary item in final
 * fields. The list reference is stored and returned as passed, so changes the caller makes to that
 * list show through getItems.
 */
package unnamed;

import java.util.List;

public class ItemSelection {

    private final List<SelectableItem> items;

    private final SelectionSettings settings;

    private final SelectableItem primary;

    public ItemSelection(final List<SelectableItem> items, final SelectionSettings settings, final SelectableItem primary) {
        this.items = items;
        this.settings = settings;
        this.primary = primary;
    }

    public SelectionSettings getSettings() {
        return settings;
    }

    public SelectableItem getPrimary() {
        return primary;
    }

    public List<SelectableItem> getItems() {
        return items;
    }
}
