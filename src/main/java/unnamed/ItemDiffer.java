/*
 * Compares list items for identity and for content, with a default instance built by
 * DefaultItemDiffer.
 */
package unnamed;

public interface ItemDiffer {
    public static final ItemDiffer DEFAULT = DefaultItemDiffer.Companion.create();

    public interface ItemEquivalence {
        boolean areEquivalent(ItemModel first, ItemModel second);
    }

    boolean areContentsTheSame(ListItem oldItem, ListItem newItem);

    boolean areItemsTheSame(ListItem oldItem, ListItem newItem);
}
