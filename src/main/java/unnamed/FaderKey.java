/*
 * Immutable key pairing an item id with a merge count.
 */
package unnamed;

final class FaderKey extends AbstractFaderKey {

    private final long itemId;

    private final int mergeCount;

    FaderKey(long itemId, int mergeCount) {
        this.itemId = itemId;
        this.mergeCount = mergeCount;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public int getMergeCount() {
        return mergeCount;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AbstractFaderKey) {
            AbstractFaderKey that = (AbstractFaderKey) object;
            return this.itemId == that.getItemId()
                    && this.mergeCount == that.getMergeCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long by xoring its high and low halves before mixing. For example, itemId
        // 0x100000001 folds to 0, the same as itemId 0.
        h ^= (int) ((itemId >>> 32) ^ itemId);
        h *= 1000003;
        h ^= mergeCount;
        return h;
    }

    @Override
    public String toString() {
        return "FaderKey{"
                + "itemId=" + itemId + ", "
                + "mergeCount=" + mergeCount
                + "}";
    }

}
