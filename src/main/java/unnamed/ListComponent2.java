package unnamed;

/**
 * The migrations of a schema's database from older versions (a schema helper's factory makes one
 * for the open database and the schema's tables in it).
 */
public abstract class ListComponent2 {
    protected final DatabaseVersion databaseVersion;
    protected final Database database;

    protected ListComponent2(DatabaseVersion databaseVersion, Database database) {
        this.databaseVersion = databaseVersion;
        this.database = database;
    }
}
