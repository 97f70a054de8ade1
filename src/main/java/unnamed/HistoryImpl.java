/*
 * Immutable History value holding messages, a since timestamp and two cursors. Instances come only
 * from the nested builder, whose build step fails unless all four values have been set. equals
 * compares against any History through its getters, and hashCode combines the same four fields.
 */
package unnamed;

import java.util.Collection;

final class HistoryImpl extends History {

    private final Collection<Message> messages;

    private final long since;

    private final String prevCursor;

    private final String cursor;

    /**
     * Private, so the builder is the only way to create an instance; the messages collection is
     * stored as passed in.
     */
    private HistoryImpl(Collection<Message> messages,
                        long since,
                        String prevCursor,
                        String cursor) {
        this.messages = messages;
        this.since = since;
        this.prevCursor = prevCursor;
        this.cursor = cursor;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public Collection<Message> getMessages() {
        return messages;
    }

    @Override
    public String getPrevCursor() {
        return prevCursor;
    }

    @Override
    public long getSince() {
        return since;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any History implementation can be equal to this one. No field is checked for null
        // because the builder guarantees all four are set.
        if (o instanceof History) {
            History that = (History) o;
            return this.messages.equals(that.getMessages())
                    && this.since == that.getSince()
                    && this.prevCursor.equals(that.getPrevCursor())
                    && this.cursor.equals(that.getCursor());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and then XORs in the next field's hash, so
        // field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= messages.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit since into 32 bits by XORing its high and low halves. For example,
        // since = 2^32 + 5 gives 1 ^ 5 = 4.
        h$ ^= (int) ((since >>> 32) ^ since);
        h$ *= 1000003;
        h$ ^= prevCursor.hashCode();
        h$ *= 1000003;
        h$ ^= cursor.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "History{"
                + "messages=" + messages + ", "
                + "since=" + since + ", "
                + "prevCursor=" + prevCursor + ", "
                + "cursor=" + cursor
                + "}";
    }

    static final class HistoryImplBuilder extends History.HistoryBuilder {

        private Collection<Message> messages;

        /**
         * Boxed so that null can mean "never set"; a primitive long would default to 0 and pass
         * the check in build.
         */
        private Long since;

        private String prevCursor;

        private String cursor;

        @Override
        public History build() {
            // Collects the name of every unset property so that one exception lists them all. For
            // example, if only messages was set, the message is "Missing required properties:
            // since prevCursor cursor".
            String missing = "";
            if (messages == null) {
                missing += " messages";
            }
            if (since == null) {
                missing += " since";
            }
            if (prevCursor == null) {
                missing += " prevCursor";
            }
            if (cursor == null) {
                missing += " cursor";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new HistoryImpl(
                    this.messages,
                    this.since,
                    this.prevCursor,
                    this.cursor);
        }

        @Override
        public History.HistoryBuilder setCursor(String cursor) {
            // Setters reject null at once, so a null seen in build always means the setter was
            // never called.
            if (cursor == null) {
                throw new NullPointerException("Null cursor");
            }
            this.cursor = cursor;
            return this;
        }

        @Override
        public History.HistoryBuilder setMessages(Collection<Message> messages) {
            if (messages == null) {
                throw new NullPointerException("Null messages");
            }
            this.messages = messages;
            return this;
        }

        @Override
        public History.HistoryBuilder setPrevCursor(String prevCursor) {
            if (prevCursor == null) {
                throw new NullPointerException("Null prevCursor");
            }
            this.prevCursor = prevCursor;
            return this;
        }

        @Override
        public History.HistoryBuilder setSince(long since) {
            this.since = since;
            return this;
        }
    }
}
