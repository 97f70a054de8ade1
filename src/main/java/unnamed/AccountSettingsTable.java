/*
 * Describes the account_settings SQLite table, which holds notification settings keyed by account,
 * and gives read access to its rows. The column definitions, the name list and the create
 * statement list the same seven columns in the same order. Reads go through the cursor factory,
 * which wraps a raw Android Cursor in a row view whose getters read columns by fixed position, so
 * those positions must stay in step with columnNames.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

/**
 * Table holding the notification settings of each account.
 */
public final class AccountSettingsTable extends BaseEntityTable implements AccountSettings2 {

    private static final Collection<Class<? extends TypeNode>> dependencyClasses = SetBuilder.of();

    /**
     * Returned by getIndexes; no separate indexes are declared, so the uniqueness of account_id
     * comes only from the constraint in the create statement.
     */
    private static final TableIndex[] emptyRelations = {};

    /**
     * The boolean columns are stored in SQLite INTEGER columns and read back by comparing with 1;
     * notif_id and ringtone are nullable here and in the create statement.
     */
    private static final ColumnDefinition[] columns = {
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("_id")
                    .setNullable(false)
                    .setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("account_id")
                    .setNullable(false)
                    .setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("notif_id")
                    .setNullable(true)
                    .setType(ColumnType.INTEGER).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("vibrate")
                    .setNullable(false)
                    .setType(ColumnType.BOOLEAN).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("ringtone")
                    .setNullable(true)
                    .setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("interval")
                    .setNullable(false)
                    .setType(ColumnType.INTEGER).build(),
            new ColumnDefinition.Builder()
                    .setEnabled(true)
                    .setName("light")
                    .setNullable(false)
                    .setType(ColumnType.BOOLEAN).build()
    };

    /**
     * All column names, in the order of {@link #columns}.
     */
    
    private static final String[] columnNames = {
            "_id", "account_id", "notif_id", "vibrate", "ringtone", "interval", "light"
    };

    /**
     * Hands out the shared array itself; its order is the position scheme that every
     * AccountSettingsCursor getter depends on.
     */
    static String[] getColumnNames() {
        return columnNames;
    }

    /**
     * Declared as an inner class so that getTable can return the enclosing table instance.
     */
    private final class AccountSettingsModel extends CursorFactory<AccountSettingsRow> {
        @KeepForReflection
        public AccountSettingsModel(Database2 db) {
            super(db);
        }

        @Override
        public Cursor2<AccountSettingsRow> wrapCursor(Object cursor) {
            // The untyped cursor must be an Android Cursor, or the cast throws ClassCastException;
            // the same cursor goes both to the row view and to CursorResult.
            return new CursorResult<>(new AccountSettingsCursor((Cursor) cursor), (Cursor) cursor);
        }

        @Override
        protected <T> T getTable() {
            return (T) ObjectUtils.cast(AccountSettingsTable.this);
        }

        @Override
        public String[] getColumnNames() {
            return AccountSettingsTable.getColumnNames();
        }
    }

    /**
     * Copies nothing: each getter reads the cursor's current row, so a value read after the cursor
     * moves belongs to the new row.
     */
    private static final class AccountSettingsCursor implements AccountSettings2.AccountSettingsRow {

        private final Cursor cursor;

        private AccountSettingsCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public long getAccountId() {
            return cursor.getLong(1);
        }

        @Override
        public Integer getNotifId() {
            // The isNull check lets a missing notif_id come back as null rather than as a number.
            return cursor.isNull(2) ? null : cursor.getInt(2);
        }

        @Override
        public boolean isVibrate() {
            // Only a stored 1 reads as true; 0 or any other integer reads as false.
            return cursor.getInt(3) == 1;
        }

        @Override
        public String getRingtone() {
            return cursor.getString(4);
        }

        @Override
        public int getInterval() {
            return cursor.getInt(5);
        }

        @Override
        public boolean isLight() {
            return cursor.getInt(6) == 1;
        }
    }

    /**
     * Field initializers run after the super constructor returns, so this sees the database field
     * as BaseEntityTable's constructor left it.
     */
    private final CursorFactory<AccountSettingsRow> cursorFactory =
            new AccountSettingsModel(database);

    @KeepForReflection
    public AccountSettingsTable(Database2 sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override
    protected Collection<Class<? extends TypeNode>> getDependencies() {
        return dependencyClasses;
    }

    @Override
    public ColumnDefinition[] getColumns() {
        return columns;
    }

    @Override
    public TableIndex[] getIndexes() {
        return emptyRelations;
    }

    @Override
    public String getCreateStatement() {
        // ON CONFLICT REPLACE makes an insert for an existing account_id delete the old row first,
        // so each account keeps one row; inserts that omit vibrate or light get 1.
        return "CREATE TABLE account_settings (\n" +
                "\t_id INTEGER PRIMARY KEY,\n" +
                "\taccount_id INTEGER UNIQUE ON CONFLICT REPLACE NOT NULL,\n" +
                "\tnotif_id INTEGER /*NULLABLE*/,\n" +
                "\tvibrate INTEGER NOT NULL DEFAULT 1,\n" +
                "\tringtone TEXT /*NULLABLE*/,\n" +
                "\tinterval INTEGER,\n" +
                "\tlight INTEGER NOT NULL DEFAULT 1\n" +
                ");";
    }

    @Override
    public String getName() {
        return "account_settings";
    }

    @Override
    public CursorFactory<AccountSettingsRow> getCursorFactory() {
        return cursorFactory;
    }
}
