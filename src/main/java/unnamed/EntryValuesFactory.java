/*
 * Creates builders that write card entry fields into one ContentValues row for the table resolved
 * from the database. newBuilder makes a fresh ContentValues and shares it between a ValuesBuilder,
 * which fills it, and a ContentValuesController, which also receives the table and the database.
 * Each setter writes exactly one column and returns the same builder for chaining.
 */
package unnamed;

import android.content.ContentValues;

import androidx.annotation.Nullable;

public final class EntryValuesFactory
        extends BaseEntryFactory<CardDescriptor.CardDescriptorBuilder>
        implements CardDescriptor {
    @InjectConstructor
    public EntryValuesFactory(@androidx.annotation.NonNull Database2 database) {
        super(database);
    }

    @Override
    @androidx.annotation.NonNull
    public final MediaController<CardDescriptor.CardDescriptorBuilder> newBuilder() {
        // The same ContentValues instance goes to both objects, so values set through the builder
        // are exactly what the controller sees.
        ContentValues contentValues = new ContentValues();
        return new ContentValuesController<>(
                contentValues, new ValuesBuilder(contentValues), resolveService(), database
        );
    }

    /**
     * Setter names do not match their column keys: setLabel writes next, setIndex writes kind,
     * setSortKey writes owner_id and setTweetId writes ref_id; only setType writes a same-named
     * column.
     */
    private static final class ValuesBuilder implements CardDescriptor.CardDescriptorBuilder {
        private final ContentValues values;

        ValuesBuilder(ContentValues values) {
            this.values = values;
        }

        @Override
        @androidx.annotation.NonNull
        public CardDescriptor.CardDescriptorBuilder setLabel(@Nullable String str) {
            // A null label is stored as an explicit NULL for the column, rather than leaving the
            // column out of the values.
            if (str == null) {
                this.values.putNull("next");
            } else {
                this.values.put("next", str);
            }
            return this;
        }

        @Override
        @androidx.annotation.NonNull
        public CardDescriptor.CardDescriptorBuilder setIndex(int i) {
            this.values.put("kind", Integer.valueOf(i));
            return this;
        }

        @Override
        @androidx.annotation.NonNull
        public CardDescriptor.CardDescriptorBuilder setSortKey(long j) {
            this.values.put("owner_id", Long.valueOf(j));
            return this;
        }

        @Override
        @androidx.annotation.NonNull
        public CardDescriptor.CardDescriptorBuilder setTweetId(long j) {
            this.values.put("ref_id", Long.valueOf(j));
            return this;
        }

        @Override
        @androidx.annotation.NonNull
        public CardDescriptor.CardDescriptorBuilder setType(int i) {
            this.values.put("type", Integer.valueOf(i));
            return this;
        }
    }

    @Override
    @androidx.annotation.NonNull
    protected final <T extends BaseEntityTable> T resolveService() {
        // Looks up the table registered for TimelineEntry3 and casts it unchecked to the caller's
        // expected type. Because of erasure, a mismatch surfaces only where the caller uses the
        // result.
        return (T) ObjectUtils.self(database.getTable(TimelineEntry3.class));
    }
}
