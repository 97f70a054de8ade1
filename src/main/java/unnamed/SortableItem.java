/*
 * List entry that is ordered, compared and hashed by its sort key alone. The removable flag is
 * fixed at construction, while selected and expanded are mutable view state. Because equals and
 * hashCode ignore these flags, toggling them never changes an item's place in a hash-based
 * collection.
 */
package unnamed;

/**
 * A sortable entry ordered by its {@link SearchSuggestion}.
 */
public class SortableItem extends HeaderSizeProvider implements Comparable<SortableItem> {
    private final SearchSuggestion sortKey;
    private final boolean removable;
    private boolean selected;
    private boolean expanded;

    public SortableItem(SearchSuggestion sortKey, boolean removable) {
        this.sortKey = sortKey;
        this.removable = removable;
    }

    @Override
    public int measureHeader(ViewHolderFactory viewHolderFactory) {
        // The header type comes from the factory, which receives the item itself.
        return viewHolderFactory.getHeaderType(this);
    }

    public boolean isRemovable() {
        return removable;
    }

    @Override
    public int compareTo(SortableItem another) {
        // Order follows the sort key's own compareTo, so a null key on this item would throw.
        return sortKey.compareTo(another.sortKey);
    }

    public SearchSuggestion getSortKey() {
        return sortKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a plain SortableItem
        // with the same key.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SortableItem other = (SortableItem) obj;
        return sortKey.equals(other.sortKey);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        return sortKey.hashCode();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return sortKey.toString();
    }
}
