/*
 * Declares a database helper contract. Factory creates a helper for a context, database name and
 * version, and Callback2 receives the configure, create, upgrade, downgrade and open hooks with
 * the Database and the old and new versions. close() is redeclared without Closeable's checked
 * IOException.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;

/**
 * Opens and manages access to a database.
 */
public interface SqliteHelper extends Closeable {

    interface Callback2 {

        void onConfigure(Database database);

        void onCreate(Database database);

        void onUpgrade(Database database, int oldVersion, int newVersion);

        void onDowngrade(Database database, int oldVersion, int newVersion);

        void onOpen(Database database);
    }

    interface Factory {
        SqliteHelper create(Context context, String dbName, int version, Callback2 callback);
    }

    @Override
    void close();

    String getDatabaseName();

    Database getReadableDatabase2();

    Database getWritableDatabase2();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
