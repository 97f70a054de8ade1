package unnamed;

/**
 * What an opened schema (a {@link Database2}) works on: its database, through the adapter that the
 * schema was loaded with (the helper's database, opened on first use, or one already open).
 */
public class SchemaConfig {
    private final DatabaseAdapter<?, ?> adapter;

    public SchemaConfig(DatabaseAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public SchemaConfig(SqliteHelper helper) {
        this(new LazyHelperDatabase(helper));
    }

    /** The database, opened for writing. */
    public Database getDatabase() {
        return adapter.getDatabase();
    }

    public void close() {
        adapter.close();
    }
}
