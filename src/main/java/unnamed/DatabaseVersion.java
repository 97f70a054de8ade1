package unnamed;

import java.util.List;

/**
 * A schema's tables in an open database, as the schema helper upgrades or rebuilds them.
 */
public interface DatabaseVersion {

    /** Drops each of the schema's tables that the database holds. */
    void dropTables();

    /** Creates each of the schema's tables with its indexes. */
    void createTables();

    /** The tables of a schema, loaded on the given database. */
    final class Resolver {
        private Resolver() {
        }

        public static DatabaseVersion resolve(Class<? extends SchemaSession> schemaType, DatabaseAdapter<?, ?> adapter) {
            final List<BaseEntityTable> tables = SchemaSession.Loader.load(schemaType, adapter).entities();
            final Database database = adapter.getDatabase();
            return new DatabaseVersion() {
                @Override
                public void dropTables() {
                    for (int i = tables.size() - 1; i >= 0; i--) {
                        database.execSQL("DROP TABLE IF EXISTS " + tables.get(i).getName());
                    }
                }

                @Override
                public void createTables() {
                    for (BaseEntityTable table : tables) {
                        database.execSQL(table.getCreateStatement());
                        for (TableIndex index : table.getIndexes()) {
                            database.execSQL(index.getCreateStatement());
                        }
                    }
                }
            };
        }
    }
}
