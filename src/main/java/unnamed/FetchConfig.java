/*
 * Abstract value type for a fetch request, with a builder supplied by FetchConfigImpl. The limit
 * and cursor setters that take raw values are package-private. Callers use setLimit and setCursor,
 * which forward to them.
 */
package unnamed;

import java.util.List;

public abstract class FetchConfig {
    public static Builder builder() {
        return new FetchConfigImpl.Builder();
    }

    public abstract ClientInfo2 getSubject();

    public abstract List<SyncRecord> getEntries();

    /**
     * Boxed Integer, so it can hold null where an int could not.
     */
    public abstract Integer getLimitValue();

    public abstract String getCursorValue();

    public abstract FetchKind getKind();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract static class Builder {
        public abstract FetchConfig build();

        abstract Builder setLimitValue(Integer limit);

        abstract Builder setCursorValue(String cursor);

        public abstract Builder setSubject(ClientInfo2 subject);

        public abstract Builder setEntries(List<SyncRecord> entries);

        public abstract Builder setKind(FetchKind kind);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);

        /**
         * The int is boxed to Integer before being stored.
         */
        public Builder setLimit(int limit) {
            return setLimitValue(limit);
        }

        public Builder setCursor(String cursor) {
            return setCursorValue(cursor);
        }
    }
}
