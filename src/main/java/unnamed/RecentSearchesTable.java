/*
 * Describes the dm_recent_searches table and supplies a cursor factory that wraps raw cursors as
 * SyncRequestInfo rows. COLUMNS, COLUMN_NAMES and the CREATE statement share the order _id, query,
 * created, which RecentSearchCursor relies on when it reads columns by position.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import javax.inject.Inject;

public final class RecentSearchesTable extends BaseEntityTable implements SyncRequestConfig {

    private static final Collection<Class<? extends TypeNode>> DEPENDENCIES = SetBuilder.empty();
    private static final TableIndex[] NO_INDEXES = new TableIndex[0];
    private static final ColumnDefinition[] COLUMNS =
            new ColumnDefinition[] {
                new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),

                new ColumnDefinition.Builder().setEnabled(true).setName("query").setNullable(false).setType(ColumnType.STRING).build(),

                new ColumnDefinition.Builder().setEnabled(true).setName("created").setNullable(false).setType(ColumnType.LONG).build(),
            };
    private static final String[] COLUMN_NAMES =
            new String[] {
                "_id",

                "query",

                "created",
            };

    static String[] columnNames() {
        return COLUMN_NAMES;
    }

    private final CursorFactory<SyncRequestConfig.SyncRequestInfo> recentSearchesDataSource;

    @Inject
    public RecentSearchesTable(Database2 database) {
        super(database);
        // The cursor factory is built once per table from the same database and reused by every
        // getCursorFactory call.
        this.recentSearchesDataSource = new RecentSearchesCursorFactory(database);
    }

    @Override
    public final String getCreateStatement() {
        // With UNIQUE ON CONFLICT REPLACE, inserting a query that is already stored replaces its
        // row, so each query text appears at most once.
        return "CREATE TABLE dm_recent_searches (\n"
                + "\t_id INTEGER PRIMARY KEY AUTOINCREMENT,\n"
                + "\tquery TEXT UNIQUE ON CONFLICT REPLACE NOT NULL,\n"
                + "\tcreated INTEGER\n"
                + ");";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return COLUMNS;
    }

    @Override
    public final String getName() {
        return "dm_recent_searches";
    }

    @Override
    public final TableIndex[] getIndexes() {
        return NO_INDEXES;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencies() {
        return DEPENDENCIES;
    }

    @Override
    public final CursorFactory<SyncRequestConfig.SyncRequestInfo> getCursorFactory() {
        return recentSearchesDataSource;
    }

    private final class RecentSearchesCursorFactory
            extends CursorFactory<SyncRequestConfig.SyncRequestInfo> {

        @Inject
        public RecentSearchesCursorFactory(Database2 db) {
            super(db);
        }

        @Override
        public final Cursor2<SyncRequestConfig.SyncRequestInfo> wrapCursor(Object cursor) {
            final Cursor cursor2 = (Cursor) cursor;
            // The same cursor goes both into RecentSearchCursor, which reads rows from it, and
            // directly into CursorResult.
            return new CursorResult<>(new RecentSearchCursor(cursor2), cursor2);
        }

        @Override
        public final String[] getColumnNames() {
            return columnNames();
        }

        @Override
        protected final <T> T getTable() {
            // Returns the enclosing table instance, cast to whatever type the caller expects.
            return (T) ObjectUtils.cast(RecentSearchesTable.this);
        }
    }

    /**
     * Reads the cursor's current row on each call instead of copying values, so results change as
     * the cursor moves.
     */
    private static final class RecentSearchCursor implements SyncRequestConfig.SyncRequestInfo {

        private final Cursor cursor;

        private RecentSearchCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public String getLabel() {
            // Index 1 is the query column in COLUMN_NAMES order; the string goes through
            // Preconditions2.emptyIfNull before it is returned.
            return Preconditions2.emptyIfNull(cursor.getString(1));
        }

        @Override
        public long getTimestampMillis() {
            // Index 2 is the created column.
            return cursor.getLong(2);
        }
    }
}
