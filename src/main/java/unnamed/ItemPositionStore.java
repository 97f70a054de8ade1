/*
 * Keeps an in-memory list of ItemId values and mirrors each change into preferences under
 * item_positions_ plus the owner id. The constructor loads the list once. It moves a single-item
 * layout stored under three separate keys into the list when present. The setters replace the
 * whole list and write it back immediately.
 */
package unnamed;

import java.util.List;

/**
 * Stores a list of item positions in preferences, under keys suffixed with the owner id.
 */
public class ItemPositionStore implements ItemStore2 {

    private final Preferences prefs;
    private final int ownerId;
    private List<ItemId> items = ImmutableList2.empty();

    public ItemPositionStore(Preferences prefs, int ownerId) {
        this.prefs = prefs;
        this.ownerId = ownerId;

        // The three-key form wins over a stored list. Missing off_ and pos_ values default to 0
        // and -1, and a missing id defaults to Long.MIN_VALUE.
        if (prefs.contains("tweet_" + ownerId)) {
            // Moves the single stored item over to the list and removes its old keys
            setItem(new ItemId(prefs.getLong("tweet_" + ownerId, Long.MIN_VALUE), prefs.getInt("off_" + ownerId, 0), prefs.getInt("pos_" + ownerId, -1)));
            prefs.edit().remove("tweet_" + ownerId).remove("off_" + ownerId).remove("pos_" + ownerId).apply();
        } else if (prefs.contains("item_positions_" + ownerId)) {
            List<ItemId> storedItems = prefs.getObject("item_positions_" + ownerId, ItemStore2.DEFAULT_ITEMS);
            // A null result leaves the empty list in place.
            if (storedItems != null) {
                items = storedItems;
            }
        }
    }

    public static ItemPositionStore createForTweets(Preferences prefs) {
        // Tweets and items use owner ids 1 and 0, so their keys stay apart, for example
        // item_positions_1 and item_positions_0.
        return new ItemPositionStore(prefs, 1);
    }

    public static ItemPositionStore createForItems(Preferences prefs) {
        return new ItemPositionStore(prefs, 0);
    }

    private void persist() {
        prefs.edit().putObject("item_positions_" + ownerId, items, ItemStore2.DEFAULT_ITEMS).apply();
    }

    @Override
    public List<ItemId> getItems() {
        return items;
    }

    @Override
    public void clear() {
        prefs.edit().remove("item_positions_" + ownerId).apply();
        // Removes the key rather than writing an empty list, so a new store for this owner also
        // starts empty.
        items = ImmutableList2.empty();
    }

    @Override
    public void setItems(List<ItemId> items) {
        this.items = items;
        persist();
    }

    public void setItem(ItemId itemPosition) {
        this.items = ImmutableList2.of(new ItemId[]{itemPosition});
        persist();
    }
}
