/*
 * Writes rows into the table that the database resolves for DraftsTable, using one ContentValues
 * per row. createBuilder pairs a fresh ContentValues with a ValuesBuilder that fills it. It then
 * hands both, the resolved table and the database to ContentValuesRowWriter. Each builder method
 * stores one column and returns itself for chaining: timeline tag, entity id, timeline type,
 * maximum execution count and serialized execution.
 */
package unnamed;

import android.content.ContentValues;

public final class TimelineReactionRuleBuilder extends TableWriterBase<DraftsTable.Writer.Builder> implements DraftsTable.Writer {
    @InjectConstructor
    public TimelineReactionRuleBuilder(Database database) {
        super(database);
    }

    @Override
    public final RowWriter<DraftsTable.Writer.Builder> createBuilder() {
        // A new ContentValues for each builder keeps rows from sharing values. The ValuesBuilder
        // and the writer hold this same instance.
        ContentValues contentValues = new ContentValues();
        return new ContentValuesRowWriter<>(contentValues, new ValuesBuilder(contentValues), resolveService(), this.database);
    }

    @Override
    protected final <T extends BaseEntityTable> T resolveService() {
        // The cast is unchecked, so the caller's T must match the table the database returns.
        return (T) ObjectUtils.cast(this.database.getTable(DraftsTable.class));
    }

    private static final class ValuesBuilder implements DraftsTable.Writer.Builder {
        private final ContentValues values;

        ValuesBuilder(ContentValues contentValues) {
            this.values = contentValues;
        }

        @Override
        public DraftsTable.Writer.Builder a(String str) {
            this.values.put("timeline_tag", str);
            return this;
        }

        @Override
        public DraftsTable.Writer.Builder b(String str) {
            this.values.put("entity_id", str);
            return this;
        }

        @Override
        public DraftsTable.Writer.Builder c(int i) {
            this.values.put("timeline_type", Integer.valueOf(i));
            return this;
        }

        @Override
        public DraftsTable.Writer.Builder d(int i) {
            this.values.put("max_execution_count", Integer.valueOf(i));
            return this;
        }

        @Override
        public DraftsTable.Writer.Builder e(SerializerHolder execution) {
            // Stored as the bytes ByteSerializer produces with SerializerHolder's static
            // serializer.
            this.values.put("timeline_reaction_execution", ByteSerializer.serialize(execution, SerializerHolder.serializer));
            return this;
        }
    }
}
