/*
 * Describes the reactions database table: six columns, no indices, no model classes, its CREATE
 * statement, and a cursor factory whose rows read each column by position. The column definitions,
 * columnNames and the projection must keep one order, since CursorRow reads fixed indexes: 1
 * entity_id, 2 timeline_type, 3 timeline_tag, 4 timeline_reaction_execution, 5
 * max_execution_count.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class ReactionsTable extends BaseEntityTable implements DraftsTable {

    /**
     * Built once in the static block; getColumns returns this same array, so every caller shares
     * it.
     */
    private static final ColumnDefinition[] columns;

    private static final String[] columnNames;

    private static final IndexDefinition[] emptyArray;

    /**
     * Empty; the table declares no model classes.
     */
    private static final Collection<Class<? extends TypeNode>> modelClasses;

    private final CursorFactory<DraftsTable.Entry> dataSource;

    static {
        modelClasses = CollectionUtils.emptyCollection();
        emptyArray = new IndexDefinition[0];
        ColumnDefinition[] definitions = new ColumnDefinition[6];
        definitions[0] = new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build();
        definitions[1] = new ColumnDefinition.Builder().setEnabled(true).setName("entity_id").setNullable(false).setType(ColumnType.STRING).build();
        definitions[2] = new ColumnDefinition.Builder().setEnabled(true).setName("timeline_type").setNullable(false).setType(ColumnType.INTEGER).build();
        definitions[3] = new ColumnDefinition.Builder().setEnabled(true).setName("timeline_tag").setNullable(true).setType(ColumnType.STRING).build();
        // Stored as a blob; CursorRow decodes it with SerializerHolder.serializer.
        definitions[4] = new ColumnDefinition.Builder().setEnabled(true).setName("timeline_reaction_execution").setNullable(false).setType(ColumnType.SERIALIZABLE).build();
        definitions[5] = new ColumnDefinition.Builder().setEnabled(true).setName("max_execution_count").setNullable(false).setType(ColumnType.INTEGER).build();
        columns = definitions;
        columnNames = new String[]{"_id", "entity_id", "timeline_type", "timeline_tag", "timeline_reaction_execution", "max_execution_count"};
    }

    @GeneratedConstructor
    public ReactionsTable(TableDatabase db) {
        super(db);
        // Created once per table and returned by every getCursorFactory call.
        this.dataSource = new ReactionsDataSource(database);
    }

    static String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public final String getCreateStatement() {
        return "CREATE TABLE reactions (\n\t_id INTEGER PRIMARY KEY AUTOINCREMENT,\n\tentity_id TEXT NOT NULL,\n\ttimeline_type INTEGER,\n\ttimeline_tag TEXT /*NULLABLE*/,\n\ttimeline_reaction_execution BLOB NOT NULL,\n\tmax_execution_count INTEGER\n);";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return columns;
    }

    @Override
    public final String getName() {
        return "reactions";
    }

    @Override
    public final IndexDefinition[] getIndices() {
        return emptyArray;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getModelClasses() {
        return modelClasses;
    }

    @Override
    public final CursorFactory<DraftsTable.Entry> getCursorFactory() {
        return dataSource;
    }

    /**
     * An inner class, so getTable can return the enclosing ReactionsTable.
     */
    private final class ReactionsDataSource extends CursorFactory<DraftsTable.Entry> {

        @GeneratedConstructor
        public ReactionsDataSource(TableDatabase db) {
            super(db);
        }

        @Override
        public final RowCursor<DraftsTable.Entry> createRowCursor(Object cursor) {
            // One Cursor backs both the row view and the result, so a CursorRow reads whichever
            // row the cursor is positioned on.
            return new CursorResult<DraftsTable.Entry>(new CursorRow((Cursor) cursor), (Cursor) cursor);
        }

        @Override
        public final String[] getProjection() {
            return ReactionsTable.getColumnNames();
        }

        @Override
        protected final <T extends DatabaseTable> T getTable() {
            // Unchecked cast: the caller's T must be a type ReactionsTable satisfies, or a
            // ClassCastException appears where the result is used.
            return (T) ObjectUtils.cast(ReactionsTable.this);
        }
    }

    /**
     * A live view over the cursor, not a snapshot: each getter reads the current row when it is
     * called.
     */
    private static final class CursorRow implements DraftsTable.Entry {

        private final Cursor cursor;

        private CursorRow(Cursor cursor) {
            this.cursor = cursor;
        }

        public int getMaxExecutionCount() {
            return cursor.getInt(5);
        }

        public int getTimelineType() {
            return cursor.getInt(2);
        }

        public String getTimelineTag() {
            return cursor.getString(3);
        }

        /**
         * entity_id and the decoded execution pass through HandlerHelper.checkNotNull, while
         * timeline_tag may come back null.
         */
        public String getEntityId() {
            return HandlerHelper.checkNotNull(cursor.getString(1));
        }

        public SerializerHolder getReactionExecution() {
            // Decodes the blob again on every call rather than caching the result.
            return HandlerHelper.checkNotNull(BlobDecoder.decode(cursor.getBlob(4), SerializerHolder.serializer));
        }
    }
}
