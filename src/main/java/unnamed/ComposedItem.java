/*
 * Holds the scheduled entries, user extras and fetch requests that a self-typed builder collected,
 * together with an index given at construction. Subclasses extend the nested Builder, and the
 * constructor copies its fields out once. The offset getters return fixed defaults (start 0, end
 * -1, min and max 0), and subclasses can override them.
 */
package unnamed;

import java.util.List;

public abstract class ComposedItem {
	private final List<ScheduledItem> entries;
	private final List<UserItem> extras;
	private final List<FetchRequest2> items;
	private final int index;
	
	ComposedItem(Builder<?, ?> builder, int i) {
		index = i;
		entries = Builder.entriesOf(builder);
		extras = Builder.extrasOf(builder);
		// Only items goes through Preconditions2.orEmptyList. Entries and extras are stored
		// exactly as the builder holds them, so they are null when setEntries or setExtras was
		// never called.
		items = Preconditions2.orEmptyList(builder.items);
	}
	
	public List<FetchRequest2> getItems() {
		return items;
	}
	public final List<ScheduledItem> getEntries() {
		return entries;
	}
	public long getStartOffset() {
		return 0;
	}
	public long getEndOffset() {
		return -1;
	}
	public int getIndex() {
		return index;
	}
	public long getMinOffset() {
		return 0;
	}
	public long getMaxOffset() {
		return 0;
	}
	public final List<UserItem> getExtras() {
		return extras;
	}
	
	/**
	 * B is the concrete builder type, so setEntries and setExtras return B and chained calls keep
	 * the subclass's own setters in reach.
	 */
	abstract static class Builder<M extends ComposedItem, B extends Builder<M, B>>
	extends unnamed.Builder<M> {
		private List<ScheduledItem> entries;
        private List<UserItem> extras;
        
        List<FetchRequest2> items;
        
        /**
         * Static accessors for the enclosing constructor; they return the builder's fields as they
         * are, with no copy.
         */
        static List entriesOf(Builder builder) { return builder.entries; }
        static List extrasOf(Builder builder) { return builder.extras; }
        
        public B setEntries(List<ScheduledItem> k) {
			entries = k;
			return ObjectUtils.cast(this);
        }
        public B setExtras(List<UserItem> k) {
            extras = k;
            return ObjectUtils.cast(this);
        }
	}
}
