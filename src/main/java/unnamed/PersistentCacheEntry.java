/*
 * Serializable record holding a cache key timestamp, an optional deadline timestamp, a path and a
 * persistent flag. Entries are made through Builder and written and read by the nested Serializer.
 * The Serializer writes the base record fields first, then cache key, path, flag and deadline, and
 * readFields reads them back in the same order. A change to one side must be matched on the other,
 * or stored entries will be read into the wrong fields.
 */
package unnamed;

import java.io.IOException;

public class PersistentCacheEntry extends SerializableRecord3 {

    /**
     * Single Serializer instance used to write and read entries.
     */
    public static final PersistentCacheEntry.Serializer SERIALIZER = new PersistentCacheEntry.Serializer();
    public final Timestamp cacheKey;
    public final Timestamp deadline;
    public final String path;
    public final boolean persistent;

    private PersistentCacheEntry(PersistentCacheEntry.Builder persistentCacheEntryBuilder) {
        super(persistentCacheEntryBuilder);
        // The cache key goes through Preconditions2.checkNotNull and the path through
        // orEmptyString. The deadline is kept as given and may be null.
        this.cacheKey = Preconditions2.checkNotNull(persistentCacheEntryBuilder.cacheKey);
        this.path = Preconditions2.orEmptyString(persistentCacheEntryBuilder.path);
        this.persistent = persistentCacheEntryBuilder.persistent;
        this.deadline = persistentCacheEntryBuilder.deadline;
    }

    @Override
    public NamedItem findEntity(String itemName) {
        // Wraps this entry under the requested name, creating a new NamedItem on each call.
        return new NamedItem(itemName, this);
    }

    /**
     * The field order in readFields and writeFields is the stored format.
     */
    static final class Serializer extends SerializableRecord3.RecordSerializer<PersistentCacheEntry, PersistentCacheEntry.Builder> {

        @Override
        protected PersistentCacheEntry.Builder newBuilder() {
            return new PersistentCacheEntry.Builder();
        }

        @Override
        protected void readFields(Input input, PersistentCacheEntry.Builder persistentCacheEntryBuilder, int version) throws IOException, ClassNotFoundException {
            // Common fields come first, matching writeFields.
            super.readFields(input, persistentCacheEntryBuilder, version);
            Serializer2<Timestamp> timestampSerializer = Timestamp.SERIALIZER;
            // The version is passed only to the base reader. Path and deadline are read with the
            // optional readers.
            persistentCacheEntryBuilder.setCacheKey(input.readObject(timestampSerializer)).setPath(input.readOptionalString()).setPersistent(input.readBoolean()).setDeadline(input.readOptionalObject(timestampSerializer));
        }

        @Override
        protected void writeFields(Output output, PersistentCacheEntry persistentCacheEntry) throws IOException {
            super.writeFields(output, persistentCacheEntry);
            output.writeObject(persistentCacheEntry.cacheKey, Timestamp.SERIALIZER).writeString(persistentCacheEntry.path).writeBoolean(persistentCacheEntry.persistent).writeObject(persistentCacheEntry.deadline, Timestamp.SERIALIZER);
        }

    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PersistentCacheEntry, PersistentCacheEntry.Builder> {

        private Timestamp cacheKey;
        private String path;
        private boolean persistent;
        private Timestamp deadline;

        /**
         * These static accessors let code in this package read builder fields without public
         * getters.
         */
        static String getPath(PersistentCacheEntry.Builder persistentCacheEntryBuilder) {
            return persistentCacheEntryBuilder.path;
        }

        static Timestamp getDeadline(PersistentCacheEntry.Builder persistentCacheEntryBuilder) {
            return persistentCacheEntryBuilder.deadline;
        }

        static Timestamp getCacheKey(PersistentCacheEntry.Builder persistentCacheEntryBuilder) {
            return persistentCacheEntryBuilder.cacheKey;
        }

        static boolean isPersistent(PersistentCacheEntry.Builder persistentCacheEntryBuilder) {
            return persistentCacheEntryBuilder.persistent;
        }

        /**
         * Goes through the private constructor, so its cache-key and path handling applies to
         * every built entry.
         */
        @Override
        protected PersistentCacheEntry createInstance() {
            return new PersistentCacheEntry(this);
        }

        public PersistentCacheEntry.Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public PersistentCacheEntry.Builder setDeadline(Timestamp unixTimeMillis) {
            this.deadline = unixTimeMillis;
            return this;
        }

        public PersistentCacheEntry.Builder setCacheKey(Timestamp unixTimeMillis) {
            this.cacheKey = unixTimeMillis;
            return this;
        }

        public PersistentCacheEntry.Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

    }

}
