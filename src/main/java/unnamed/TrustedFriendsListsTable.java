/*
 * Describes the trusted_friends_lists table: three non-null columns, no indexes, no dependencies,
 * and its CREATE statement. A cursor factory for each instance wraps raw cursors into rows that
 * read member_count as the index and list_id as the timestamp, by column position. The column
 * definitions, the name array and the CREATE statement list the columns in the same order, and
 * those positional reads rely on it.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

/**
 * Table schema for trusted friends lists.
 */
public final class TrustedFriendsListsTable extends BaseEntityTable implements RowState {
    private static final Collection<Class<? extends TypeNode>> modelClasses = SetBuilder.empty();
    private static final TableIndex[] noIndexes = {};
    /**
     * _id and list_id are declared LONG here. In the CREATE statement, list_id is the primary key
     * and _id is a plain INTEGER column.
     */
    private static final ColumnDefinition[] columns = new ColumnDefinition[]{
                    new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),
                    new ColumnDefinition.Builder().setEnabled(true).setName("list_id").setNullable(false).setType(ColumnType.LONG).build(),
                    new ColumnDefinition.Builder().setEnabled(true).setName("member_count").setNullable(false).setType(ColumnType.INTEGER).build()};

    /**
     * Projection used by the cursor factory. getInt(2) and getLong(1) in TrustedFriendsListRow
     * depend on this order.
     */
    private static final String[] columnNames = {"_id", "list_id", "member_count"};

    @KeepForReflection
    public TrustedFriendsListsTable(final Database2 k) {
        super(k);
    }

    static String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public final String getCreateStatement() {
        return "CREATE TABLE trusted_friends_lists (\n\t_id INTEGER,\n\tlist_id INTEGER PRIMARY KEY,\n\tmember_count INTEGER\n);";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return columns;
    }

    @Override
    public final String getName() {
        return "trusted_friends_lists";
    }

    @Override
    public final TableIndex[] getIndexes() {
        return noIndexes;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencies() {
        return modelClasses;
    }

    /**
     * Created after super(k) has returned, because field initializers run after the superclass
     * constructor, so database is already available.
     */
    private final CursorFactory<RowStateData> cursorFactory = new TrustedFriendsListsCursorHelper(database);

    @Override
    public final CursorFactory<RowStateData> getCursorFactory() {
        return cursorFactory;
    }

    private static final class TrustedFriendsListRow implements RowStateData {
        private final Cursor cursor;

        @Override
        public int getIndex() {
            // Position 2 is member_count in columnNames order.
            return cursor.getInt(2);
        }

        @Override
        public long getTimestamp() {
            // Position 1 is list_id in columnNames order.
            return cursor.getLong(1);
        }

        private TrustedFriendsListRow(final Cursor cursor) {
            this.cursor = cursor;
        }
    }

    private final class TrustedFriendsListsCursorHelper extends CursorFactory<RowStateData> {
        @KeepForReflection
        public TrustedFriendsListsCursorHelper(final Database2 k) {
            super(k);
        }

        @Override
        public final Cursor2<RowStateData> wrapCursor(final Object newCursor) {
            final Cursor c;
            // Each call wraps the given object, which must be a Cursor or the cast throws, in a
            // new row view and pairs it with the same cursor.
            return new CursorResult<RowStateData>(new TrustedFriendsListRow(c = (Cursor) newCursor), c);
        }

        @Override
        public final String[] getColumnNames() {
            return TrustedFriendsListsTable.getColumnNames();
        }

        @Override
        protected final <T> T getTable() {
            // Returns the enclosing table, with an unchecked cast to whatever type the caller asks
            // for.
            return (T) ObjectUtils.requireNonNull(TrustedFriendsListsTable.this);
        }
    }
}
