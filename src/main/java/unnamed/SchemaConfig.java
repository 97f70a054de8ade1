package unnamed;

/**
 * What an opened schema (a {@link Database2}) works on: the helper of its database file.
 */
public class SchemaConfig {
    private final SqliteHelper helper;

    public SchemaConfig(SqliteHelper helper) {
        this.helper = helper;
    }

    /** The database, opened for writing (the helper creates or upgrades it on first use). */
    public Database getDatabase() {
        return helper.getWritableDatabase2();
    }

    public void close() {
        helper.close();
    }
}
