/*
 * Writes found-media rows. build() creates a fresh ContentValues and wraps it in an editor whose
 * setters store each field under its column name. It hands both to a ValuesWriteOperation with the
 * found-media table and the database. Each build call gets its own ContentValues, so values set
 * for one operation never reach another.
 */
package unnamed;

import android.content.ContentValues;

public final class ContentValuesWriter extends BaseWriter<FoundMediaTable.Writer.Values>
        implements FoundMediaTable.Writer {

    @AutoInject
    public ContentValuesWriter(final DatabaseSchema database) {
        super(database);
    }

    @Override
    public final WriteOperation<FoundMediaTable.Writer.Values> build() {
        final ContentValues values = new ContentValues();
        return new ValuesWriteOperation<FoundMediaTable.Writer.Values>(
                values, new ContentValuesEditor(values), getDependency(), database);
    }

    @Override
    protected final <T extends BaseEntityTable> T getDependency() {
        // Resolves the dependency as the schema's FoundMediaTable, cast to whatever T the caller
        // expects.
        return (T) CastUtils.cast(database.getTable(FoundMediaTable.class));
    }

    /**
     * Writes straight into the ContentValues shared with the operation. Each setter returns this
     * for chaining, and setting the same column twice keeps only the later value.
     */
    private static final class ContentValuesEditor
            implements FoundMediaTable.Writer.Values {

        private final ContentValues values;

        ContentValuesEditor(final ContentValues values) {
            this.values = values;
        }

        @Override
        public FoundMediaTable.Writer.Values setTimeStamp(final long timeStamp) {
            values.put("time_stamp", timeStamp);
            return this;
        }

        @Override
        public FoundMediaTable.Writer.Values setFoundMediaUrl(final String foundMediaUrl) {
            values.put("found_media_url", foundMediaUrl);
            return this;
        }

        @Override
        public FoundMediaTable.Writer.Values setSerializedFoundMedia(final byte[] serializedFoundMedia) {
            values.put("serialized_found_media", serializedFoundMedia);
            return this;
        }

        @Override
        public FoundMediaTable.Writer.Values setGifUsageCount(final int gifUsageCount) {
            values.put("gif_usage_count", gifUsageCount);
            return this;
        }
    }
}
