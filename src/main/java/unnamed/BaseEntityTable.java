package unnamed;

import java.util.Collection;

/**
 * A table of a generated schema (its entity mapping): the table's name, its CREATE statement, its
 * columns and indexes, the entity types that it depends on, and the factory that reads its rows
 * from a cursor. The schema makes each table through its constructor that takes the schema.
 */
public abstract class BaseEntityTable {
    protected final Database2 database;

    protected BaseEntityTable(Database2 database) {
        this.database = database;
    }

    public abstract String getName();

    public abstract String getCreateStatement();

    public abstract ColumnDefinition[] getColumns();

    public abstract TableIndex[] getIndexes();

    protected abstract Collection<Class<? extends TypeNode>> getDependencies();

    public abstract CursorFactory<?> getCursorFactory();
}
