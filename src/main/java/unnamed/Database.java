package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An open SQLite database as the app's helpers and migrations see it: statements, transactions,
 * and deletes and updates by where-clause. {@link SqliteHelperImpl} gives it over the platform's
 * SQLiteDatabase.
 */
public interface Database {

    void execSQL(String sql);

    String getPath();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int delete(String table, String whereClause, String[] whereArgs);

    /**
     * conflictAlgorithm is one of SQLiteDatabase's CONFLICT_ constants.
     */
    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    /**
     * Inserts a row; conflictAlgorithm as for update. Returns the new row's id, or -1 when the
     * row is not inserted.
     */
    long insert(String table, int conflictAlgorithm, ContentValues values);

    DatabaseStatement compileStatement(String sql);

    /** Runs the SQL with the arguments bound to its placeholders. */
    Cursor query(String sql, Object[] args);

    Cursor query(QueryBuilder.Query query);
}
