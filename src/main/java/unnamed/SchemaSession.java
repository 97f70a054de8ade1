package unnamed;

import java.util.List;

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

    /** The schema's tables, in the order that the schema maps them. */
    List<BaseEntityTable> entities();

    /**
     * Loads a schema: the generated class that implements the schema interface
     * (com.twitter.database.generated.&lt;its name, '$' for '.'&gt;$$Impl), made on the given database.
     */
    final class Loader {
        private Loader() {
        }

        public static <S extends SchemaSession> S load(Class<? extends S> schemaType, DatabaseAdapter<?, ?> database) {
            final String name = "com.twitter.database.generated." + schemaType.getName().replace('.', '$') + "$$Impl";
            try {
                return schemaType.cast(Class.forName(name).getConstructor(SchemaConfig.class).newInstance(new SchemaConfig(database)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No generated schema " + name, e);
            }
        }
    }
}
