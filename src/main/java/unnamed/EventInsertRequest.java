/*
 * Builds insert rows for the events table. createEditor pairs a fresh ContentValues with a
 * ValuesEditor whose setters write columns into it. The same ContentValues goes into a
 * ContentValuesEditor bound to the EventsTable from the registry. Each setter writes one column
 * and returns the editor for chaining.
 */
package unnamed;

import android.content.ContentValues;
import javax.inject.Inject;

public final class EventInsertRequest extends InsertRequestBase<ConfigSource2.ConfigEditor> implements ConfigSource2 {
    @Inject
    public EventInsertRequest(Database2 database) {
        super(database);
    }

    @Override
    public final RowInserter<ConfigEditor> createEditor() {
        // One ContentValues is shared by both editors, so values set through the setters are
        // exactly what the row inserter sees.
        ContentValues values = new ContentValues();
        return new ContentValuesEditor<>(values, new ValuesEditor(values), getTable(), registry);
    }

    @Override
    protected final <T extends BaseEntityTable> T getTable() {
        //noinspection unchecked
        return (T) ObjectUtils.requireNonNull(registry.get(EventsTable.class));
    }

    private static final class ValuesEditor implements ConfigEditor {
        private final ContentValues values;

        ValuesEditor(ContentValues values) {
            this.values = values;
        }

        @Override
        public ConfigEditor setName(String name) {
            values.put("ev_id", name);
            return this;
        }

        @Override
        public ConfigEditor setEnabled(boolean enabled) {
            values.put("ev_is_member", enabled);
            return this;
        }

        /**
         * A null style stores SQL NULL. Otherwise the style is encoded with BlobDecoder using
         * ContentModel.DEFAULT.
         */
        @Override
        public ConfigEditor setStyle(ContentModel style) {
            if (style == null) {
                values.putNull("ev_content");
            } else {
                values.put("ev_content", BlobDecoder.encode(style, ContentModel.DEFAULT));
            }
            return this;
        }

        @Override
        public ConfigEditor setCount(int count) {
            values.put("sort_position", count);
            return this;
        }

        /**
         * The timestamp is written to the ev_owner_id column.
         */
        @Override
        public ConfigEditor setTimestamp(long timestamp) {
            values.put("ev_owner_id", timestamp);
            return this;
        }

        /**
         * A null key stores SQL NULL in ev_title.
         */
        @Override
        public ConfigEditor setKey(String key) {
            if (key == null) {
                values.putNull("ev_title");
            } else {
                values.put("ev_title", key);
            }
            return this;
        }

        @Override
        public ConfigEditor setLabel(String label) {
            values.put("ev_query", label);
            return this;
        }

        /**
         * The duration is written to the ev_hash column.
         */
        @Override
        public ConfigEditor setDuration(long duration) {
            values.put("ev_hash", duration);
            return this;
        }

        @Override
        public ConfigEditor setUrl(String url) {
            if (url == null) {
                values.putNull("ev_subtitle");
            } else {
                values.put("ev_subtitle", url);
            }
            return this;
        }
    }
}
