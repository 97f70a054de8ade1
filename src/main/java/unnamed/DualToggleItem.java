/*
 * Holds two public final booleans next to the ParcelableItem2 handed to the BaseSubgraphRouter
 * superclass.
 */
package unnamed;

import java.util.Objects;

public class DualToggleItem extends BaseSubgraphRouter {

    public final boolean isVisible;
    public final boolean isEnabled;

    public DualToggleItem(ParcelableItem2 parcelableItem, boolean isVisible, boolean isEnabled) {
        super(parcelableItem);
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    /**
     * Equality needs the exact same class and compares only isVisible and isEnabled, not the item
     * given to super. hashCode hashes the same two fields, so the two methods agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DualToggleItem that = (DualToggleItem) o;
        return isVisible == that.isVisible &&
                isEnabled == that.isEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isVisible, isEnabled);
    }
}
