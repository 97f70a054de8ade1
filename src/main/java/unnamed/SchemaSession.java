package unnamed;

/**
 * An opened database schema (the generated schema classes of com.twitter.database.generated
 * implement it through Database2): its name, and the readers, writers and tables that it maps
 * from the interfaces that callers ask for.
 */
public interface SchemaSession {

    String getName();

    /** The reader that the schema maps to the given reader interface. */
    <T> T getReader(Class<T> readerType);

    /** The writer that the schema maps to the given writer interface. */
    <T> T getWriter(Class<T> writerType);

    /** The table or view that the schema maps to the given interface. */
    <T> T getTable(Class<T> tableType);

    /** Checks that the opened database holds the schema's tables. */
    void verify();

    /** Closes the schema's database. */
    void finish();
}
