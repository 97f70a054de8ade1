package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.List;

/**
 * A {@link DatabaseOperations} implementation which wraps {@link Database}.
 *
 * You must implement {@link #getWriteDatabase()} and {@link #getReadDatabase()} for this
 * implementation to work.
 */
public abstract class SqliteDatabaseWrapper implements DatabaseOperations<Cursor, ContentValues> {
    /**
     * Fetched anew on every call, never cached by this class.
     */
    protected abstract Database getWriteDatabase();

    protected abstract Database getReadDatabase();

    @Override
    public void beginTransaction() {
        // All three transaction methods go to the write database, so it must be the same object
        // across the calls for them to form one transaction.
        DbTransactions.begin(getWriteDatabase());
    }

    @Override
    public void setTransactionSuccessful() {
        getWriteDatabase().setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        getWriteDatabase().endTransaction();
    }

    @Override
    public void setForeignKeysEnabled(boolean enabled) {
        Assertions.checkThread();
        getWriteDatabase().execSQL(
                "PRAGMA foreign_keys = " + (enabled ? "ON" : "OFF") + ";");
    }

    @Override
    public boolean isForeignKeysEnabled() {
        Assertions.checkThread();
        boolean toReturn = false;
        Cursor res = getReadDatabase().query("PRAGMA foreign_keys", null);
        if(res != null) {
            try {
                if (res.moveToFirst()) {
                    int value = res.getInt(0);
                    toReturn = value == 1;
                }
            }
            finally{
                res.close();
            }
        }
        return toReturn;
    }

    @Override
    public List<String> getColumnNames(String s) {
        ActionList<String> list = ActionList.create();
        // Gives one row per column of table s, read from its name column; a null cursor gives an
        // empty list.
        Cursor c = getReadDatabase().query("PRAGMA table_info(" + s + ");", null);
        if(c != null) {
            try {
                int columnIndex = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    list.add(c.getString(columnIndex));
                }
            }
            finally{
                c.close();
            }
        }
        return list.build();
    }

    @Override
    public String[] getViewNames() {
        Cursor c = getReadDatabase().query(
                "select name from sqlite_master where type = 'view'", null);
        // getCount sizes the array before any row is read.
        String[] viewNames = new String[c.getCount()];
        int i = 0;
        try {
            while (c.moveToNext()) {
                viewNames[i++] = c.getString(0);
            }
        }
        finally{
            c.close();
        }
        return viewNames;
    }

    @Override
    public int count(String where, String limit, String[] args) {
        Assertions.checkThread();
        // Here where is the table and limit is the filter: count("users", "age > ?", args) queries
        // SELECT COUNT(*) FROM users WHERE age > ?, and an empty limit counts every row.
        String toQuery = "";
        if(!StringUtilsKt.isNullOrEmpty(limit)) {
            toQuery += " WHERE " + limit;
        }
        Cursor cursor = getReadDatabase().query("SELECT COUNT(*) FROM " + where + toQuery, args);
        // Stays 0 when the cursor is null or has no row.
        int count = 0;
        if(cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            }
            finally{
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public long insert(String table, ContentValues values) {
        Assertions.checkThread();
        return DatabaseExtensionsKt.insertSafely(getWriteDatabase(), table, values);
    }

    @Override
    public long insertOrThrow(String table, ContentValues values) {
        Assertions.checkThread();
        // insertOrThrow goes through replaceSafely, not insertSafely.
        return DatabaseExtensionsKt.replaceSafely(getWriteDatabase(), table, values);
    }

    @Override
    public int update2(String where, ContentValues cv, String limit, String[] args) {
        Assertions.checkThread();
        return getWriteDatabase().update(where, 0, cv, limit, args);
    }

    @Override
    public int delete2(String where, String limit, String[] args) {
        Assertions.checkThread();
        return getWriteDatabase().delete(where, limit, args);
    }

    @Override
    public void execSQL(String sql) {
        Assertions.checkThread();
        getWriteDatabase().execSQL(sql);
    }

    @Override
    public Cursor query5(String from, String[] cols, String where, String[] selectionArguments, String groupBy, String having, String orderBy, String limit) {
        Assertions.checkThread();
        // Each clause from the arguments goes to QueryBuilder, with selectionArguments bound to
        // the where clause.
        QueryBuilder builder = QueryBuilder.from(from)
                .columns(cols)
                .where(where, selectionArguments)
                .groupBy(groupBy)
                .having(having)
                .orderBy(orderBy)
                .limit(limit);
        Cursor cursor = getReadDatabase().query(builder.build());
        if (cursor == null) {
            // Fall back to an empty cursor so callers always get a valid cursor
            cursor = new MatrixCursor(cols);
        }
        return cursor;
    }
}
