package unnamed;

/**
 * A list's scroll position: the index of the first visible item and that item's top offset in
 * pixels. EMPTY (no index) is the position of a list that shows no item.
 */
public class ScrollPosition {
    public static final ScrollPosition EMPTY = new ScrollPosition(-1, 0);

    public final int index;
    public final int offset;

    public ScrollPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    public boolean isValid() {
        return index >= 0;
    }
}
