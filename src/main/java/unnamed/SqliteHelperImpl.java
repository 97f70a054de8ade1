/*
 * Adapts the platform's SQLiteOpenHelper to the app's SqliteHelper and Database types. The nested
 * OpenHelper hands each lifecycle step (configure, create, upgrade, downgrade, open) to the
 * Callback2, wrapping the raw database in a new PlatformDatabase each time. PlatformDatabase
 * passes queries, writes and transactions straight to the platform database, turns Object argument
 * arrays into strings, and wraps compiled statements in SqliteStatementWrapper. The platform
 * helper opens the file lazily, so the callbacks run on the first getReadableDatabase2 or
 * getWritableDatabase2 call, not in the constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A {@link SqliteHelper} on the platform's SQLiteOpenHelper: the open, create, upgrade and
 * downgrade steps go to the callback with the database as a {@link Database}.
 */
public class SqliteHelperImpl implements SqliteHelper {

    /**
     * The one platform helper that owns the open connection; close() closes the database under
     * every PlatformDatabase already handed out.
     */
    private final OpenHelper helper;

    /**
     * Only stores the settings; nothing is opened here. SQLiteOpenHelper rejects a version below 1
     * with an IllegalArgumentException.
     */
    public SqliteHelperImpl(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, Callback2 callback) {
        helper = new OpenHelper(context, name, cursorFactory, version, callback);
    }

    @Override
    public void close() {
        helper.close();
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public Database getReadableDatabase2() {
        // Each call wraps the platform database in a new PlatformDatabase, so two calls never give
        // the same wrapper object. The first call may create or upgrade the file, running the
        // callback.
        return new PlatformDatabase(helper.getReadableDatabase());
    }

    @Override
    public Database getWritableDatabase2() {
        return new PlatformDatabase(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final Callback2 callback;

        OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, Callback2 callback) {
            super(context, name, cursorFactory, version);
            this.callback = callback;
        }

        /**
         * The platform runs onConfigure before onCreate, onUpgrade or onDowngrade and before
         * onOpen, so the callback can set connection options before any schema work.
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(new PlatformDatabase(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(new PlatformDatabase(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(new PlatformDatabase(db), oldVersion, newVersion);
        }

        /**
         * Overriding this replaces the platform default, which throws when the stored version is
         * higher than the requested one; the callback now decides what a downgrade does.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(new PlatformDatabase(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(new PlatformDatabase(db));
        }
    }

    /**
     * The platform database as a {@link Database}; where-clause values go as bound arguments.
     */
    static final class PlatformDatabase implements Database {
        private final SQLiteDatabase db;

        PlatformDatabase(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Override
        public String getPath() {
            return db.getPath();
        }

        @Override
        public void beginTransaction() {
            db.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            db.endTransaction();
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            return db.delete(table, whereClause, whereArgs);
        }

        /**
         * The interface takes the conflict algorithm second, but the platform takes it last, so
         * the order is swapped here; the return value is the number of rows changed.
         */
        @Override
        public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
            return db.updateWithOnConflict(table, values, whereClause, toStrings(whereArgs), conflictAlgorithm);
        }

        /**
         * Example: {5, "a"} becomes {"5", "a"}. A null array stays null, which the platform reads
         * as having no arguments.
         */
        private static String[] toStrings(Object[] args) {
            String[] strings = null;
            if (args != null) {
                strings = new String[args.length];
                for (int i = 0; i < args.length; i++) {
                    strings[i] = args[i] == null ? null : String.valueOf(args[i]);
                }
            }
            return strings;
        }

        @Override
        public long insert(String table, int conflictAlgorithm, ContentValues values) {
            // A null nullColumnHack is passed; the platform returns the new row id, or -1 on
            // error.
            return db.insertWithOnConflict(table, null, values, conflictAlgorithm);
        }

        @Override
        public Cursor query(String sql, Object[] args) {
            // Every argument is bound as text, because rawQuery takes only string arguments.
            return db.rawQuery(sql, toStrings(args));
        }

        @Override
        public Cursor query(QueryBuilder.Query query) {
            return query(query.sql, query.args);
        }

        @Override
        public DatabaseStatement compileStatement(String sql) {
            // The returned wrapper owns the compiled statement, which stays tied to this
            // database's connection.
            return new SqliteStatementWrapper(db.compileStatement(sql));
        }
    }
}
