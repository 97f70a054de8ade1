// Stand-in for requery's SQLiteOpenHelper (AAR only): hands on to Android's SQLiteOpenHelper, giving its callbacks the requery type.
package io.requery.android.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteException;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper platform;
    private SQLiteDatabase wrapped;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        android.database.sqlite.SQLiteDatabase.CursorFactory platformFactory = factory == null ? null
                : (db, driver, editTable, query) -> factory.newCursor(wrap(db), driver, editTable, query);
        // Every call goes to Android's platform SQLiteOpenHelper, so the database runs on the
        // system's SQLite, unlike requery, which bundles and opens its own SQLite build.
        platform = new android.database.sqlite.SQLiteOpenHelper(context, name, platformFactory, version) {
            @Override public void onConfigure(android.database.sqlite.SQLiteDatabase db) { SQLiteOpenHelper.this.onConfigure(wrap(db)); }
            @Override public void onCreate(android.database.sqlite.SQLiteDatabase db) { SQLiteOpenHelper.this.onCreate(wrap(db)); }
            @Override public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
            @Override public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }
            @Override public void onOpen(android.database.sqlite.SQLiteDatabase db) { SQLiteOpenHelper.this.onOpen(wrap(db)); }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapped == null || wrapped.platform != db) wrapped = new SQLiteDatabase(db);
        return wrapped;
    }

    public String getDatabaseName() { return platform.getDatabaseName(); }

    public void setWriteAheadLoggingEnabled(boolean enabled) { platform.setWriteAheadLoggingEnabled(enabled); }

    public SQLiteDatabase getWritableDatabase() { return wrap(platform.getWritableDatabase()); }

    public SQLiteDatabase getReadableDatabase() { return wrap(platform.getReadableDatabase()); }

    public void close() { platform.close(); }

    public void onConfigure(SQLiteDatabase db) {}

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {}
}
