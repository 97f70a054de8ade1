/*
 * Appender that adds an entry only when no equal one is already held, rebuilding the whole entry
 * collection each time and setting it back.
 */
package unnamed;

public class UniqueItemAppender extends AppenderBase<Entry> {

    /**
     * A null entries collection counts as empty; comparison calls item.equals, so item must be
     * non-null.
     */
    private boolean contains(final Entry item) {
        if (entries == null) {
            return false;
        }

        for (final Entry entry : entries) {
            if (item.equals(entry)) {
                return true;
            }
        }

        return false;
    }

    public void addItem(final Entry item) {
        if (contains(item)) {
            return;
        }

        final Event.Builder<Entry> stateBuilder = new Event.Builder<>();
        if (entries != null && !entries.isEmpty()) {
            stateBuilder.addAll(entries);
        }

        stateBuilder.add(item);
        setEntries(stateBuilder.build());
    }
}
