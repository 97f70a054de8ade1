/*
 * Defines the share_history SQLite table: static column names and definitions, the CREATE
 * statement, and a cursor factory. The factory wraps each query Cursor in a row view that reads
 * columns by position. The table reports no indexes and no dependencies. The mapper is an inner
 * class, so getTable hands back the enclosing table instance.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class ShareHistoryTable extends BaseEntityTable implements ShareHistorySchema {
    private static final Collection<Class<? extends TypeNode>> dependencyTypes = SetBuilder.empty();
    private static final TableIndex[] FOREIGN_KEY_CONSTRAINTS = new TableIndex[0];
    /**
     * This order fixes the positions ShareHistoryRow reads: reference_id at 1, is_conversation at
     * 2, type at 3. Reordering this array or the query projection would shift those reads.
     */
    private static final String[] COLUMN_NAMES = new String[]{"_id", "reference_id", "is_conversation", "type", "event_id", "tweet_id"};
    private static final ColumnDefinition[] COLUMNS = new ColumnDefinition[]{new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(), new ColumnDefinition.Builder().setEnabled(true).setName("reference_id").setNullable(false).setType(ColumnType.STRING).build(), new ColumnDefinition.Builder().setEnabled(true).setName("is_conversation").setNullable(false).setType(ColumnType.BOOLEAN).build(), new ColumnDefinition.Builder().setEnabled(true).setName("type").setNullable(false).setType(ColumnType.INTEGER).build(), new ColumnDefinition.Builder().setEnabled(true).setName("event_id").setNullable(false).setType(ColumnType.LONG).build(), new ColumnDefinition.Builder().setEnabled(true).setName("tweet_id").setNullable(false).setType(ColumnType.LONG).build()};
    /**
     * Field initializers run after super(database2), so the inherited database is already set when
     * the mapper is built.
     */
    private final CursorFactory<ShareHistorySchema.Row> rowMapper = new ShareHistoryRowMapper(this.database);

    private static final class ShareHistoryRow implements ShareHistorySchema.Row {
        /**
         * The row holds no copied values; each getter reads whatever row the shared cursor
         * currently points at.
         */
        private final Cursor cursor;

        private ShareHistoryRow(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public int getType() {
            return this.cursor.getInt(3);
        }

        @Override
        public String getReferenceId() {
            return Preconditions2.checkNotNull(this.cursor.getString(1));
        }

        @Override
        public boolean isConversation() {
            // Booleans are stored as integers; only 1 reads as true, and 0 or any other value
            // reads as false.
            return this.cursor.getInt(2) == 1;
        }
    }

    private final class ShareHistoryRowMapper extends CursorFactory<ShareHistorySchema.Row> {
        @KeepForReflection
        public ShareHistoryRowMapper(Database2 database2) {
            super(database2);
        }

        @Override
        public final Cursor2<ShareHistorySchema.Row> wrapCursor(Object obj) {
            Cursor cursor = (Cursor) obj;
            return new CursorResult<>(new ShareHistoryRow(cursor), cursor);
        }

        @Override
        public final String[] getColumnNames() {
            return ShareHistoryTable.getColumnNames();
        }

        @Override
        protected final <T> T getTable() {
            // Unchecked cast: the caller's chosen T must fit this table, or the failure appears at
            // the call site.
            return (T) ObjectUtils.cast(ShareHistoryTable.this);
        }
    }

    @KeepForReflection
    public ShareHistoryTable(Database2 database2) {
        super(database2);
    }

    static String[] getColumnNames() {
        return COLUMN_NAMES;
    }

    @Override
    public final String getCreateStatement() {
        // In SQLite, _id INTEGER PRIMARY KEY aliases the rowid. Inserting an existing event_id
        // replaces the old row rather than failing.
        return "CREATE TABLE share_history (\n\t_id INTEGER PRIMARY KEY,\n\treference_id TEXT NOT NULL,\n\tis_conversation INTEGER NOT NULL,\n\ttype INTEGER,\n\tevent_id INTEGER UNIQUE ON CONFLICT REPLACE NOT NULL,\n\ttweet_id INTEGER,\n\tUNIQUE (event_id)\n);";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return COLUMNS;
    }

    @Override
    public final String getName() {
        return "share_history";
    }

    @Override
    public final TableIndex[] getIndexes() {
        return FOREIGN_KEY_CONSTRAINTS;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencies() {
        return dependencyTypes;
    }

    @Override
    public final CursorFactory<ShareHistorySchema.Row> getCursorFactory() {
        return this.rowMapper;
    }
}
