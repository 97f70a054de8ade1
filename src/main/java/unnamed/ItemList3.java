/*
 * Wraps a final reference to a list of strings that can only be built through the nested Builder,
 * whose createInstance hands the collected list to the private constructor. Equality and hashing
 * both depend on that list alone.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemList3 {
    public final List<String> items;

    private ItemList3(List<String> items) {
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && ItemList3.class == obj.getClass()) {
            ItemList3 that = (ItemList3) obj;
            // Objects.equals treats two null lists as equal, so builders never given setItems
            // produce equal instances.
            return Objects.equals(this.items, that.items);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Objects.hash(new Object[] {this.items});
    }

    public static final class Builder extends ObjectBuilder<ItemList3> {
        private List<String> items;

        public Builder() {
        }

        @Override
        protected ItemList3 createInstance() {
            return new ItemList3(this.items);
        }

        /**
         * Returns the builder itself so calls can be chained; a later call replaces the earlier
         * list.
         */
        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }
    }
}
