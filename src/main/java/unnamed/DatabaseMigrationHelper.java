/*
 * Applies schema changes through a Database2 session and records each changed table builder in an
 * insertion-ordered set until endMigrations runs. migrate, runAllMigrations, addColumn and
 * rebuildTable register the builders they change. endMigrations then invalidates registered
 * BaseEntityTable entries and, in one transaction, re-prepares and re-executes the database's
 * tables together with the registered builders' children, from last to first, before emptying the
 * set. createViews, createIndexes, createTables and createTriggers each run DROP <type> IF EXISTS
 * for the names given, and executeRaw runs any statements in one transaction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Batch and streamline database migrations at a table level.
 */
public class DatabaseMigrationHelper implements DatabaseVersion {

    protected final Database2 openHelper;
    /**
     * Duplicate-free record of builders changed since the last endMigrations; registering an equal
     * builder again keeps its first position.
     */
    private final Collection<TypeNode> migrations;

    public static class Factory {
        public static <S extends SchemaSession> DatabaseMigrationHelper create(Class<S> sessionTypeClass, SchemaDatabase db) {
            return new DatabaseMigrationHelper((Database2) ObjectUtils.requireNonNull(SchemaSession.Factory.create(sessionTypeClass, db)));
        }
    }

    private DatabaseMigrationHelper(Database2 openHelper) {
        this.openHelper = openHelper;
        this.migrations = new LinkedHashSet<>();
    }

    /**
     * prepare and execute run in their own transaction, and registration happens only after that
     * block exits, so an exception from either step leaves the builder unregistered.
     */
    private void applyMigration(BuilderBase builder) {
        try (SchemaTransaction ignored = this.openHelper.beginTransaction()) {
            builder.prepare();
            builder.execute();

            ignored.markSuccessful();
        }

        registerMigration(builder);
    }

    private void dropObjects(String type, String... names) {
        // Each name becomes one statement; for example, type VIEW and name v_users give "DROP VIEW
        // IF EXISTS v_users;", and all of them run in one transaction.
        Iterable<String> statements = IterablesUtil.transform(ActionList.asList(names), (String name) -> buildDropStatement(type, name));

        executeStatements(statements);
    }

    private void executeStatements(Iterable<String> statements) {
        try (SchemaTransaction ignored = this.openSession()) {
            SchemaDatabase db = this.openHelper.getWritableDatabase();

            for (String statement: statements) {
                db.execSQL(statement);
            }

            ignored.markSuccessful();
        }
    }

    /**
     * Table names from the database come first, followed by each migration's children not already
     * seen; for example, tables [a, b] and a migration with children [b, c] give [a, b, c].
     */
    private List<TypeNode> collectTableNames() {
        Collection<TypeNode> unique = new LinkedHashSet<>();

        unique.addAll(ActionList.newArrayList(this.openHelper.getTableNames()));

        for (TypeNode migration: this.migrations) {
            unique.addAll(migration.getChildren());
        }

        return new ArrayList<>(unique);
    }

    private static String buildDropStatement(String type, String name) {
        return String.format("DROP %s IF EXISTS %s;", type, name);
    }

    private void registerMigration(BuilderBase migration) {
        this.migrations.add(migration);
    }

    @Override
    public SchemaTransaction openSession() {
        return this.openHelper.beginTransaction();
    }

    @Override
    public void dropAllViews() {
        Assertions.checkThread();

        try (SchemaTransaction ignored = this.openHelper.beginTransaction()) {
            // Every view name is handed to createViews, which drops each one, so all views are
            // removed within this transaction.
            String[] views = this.openHelper.getWritableDatabase().getViewNames();
            createViews(views);

            ignored.markSuccessful();
        }
    }

    @Override
    public SchemaSession endMigrations() {
        Assertions.checkThread();

        List<TypeNode> tableNames = collectTableNames();

        try (SchemaTransaction ignored = this.openHelper.beginTransaction()) {
            for (TypeNode migration: this.migrations) {
                if (migration instanceof BaseEntityTable) {
                    ((BaseEntityTable) ObjectUtils.requireNonNull(migration)).invalidate();
                }
            }

            // Process tables in reverse dependency order
            for (int i = tableNames.size() - 1; i >= 0; i--) {
                // For example, the list [a, b, c] is prepared and executed as c, then b, then a.
                TypeNode table = tableNames.get(i);

                table.prepare();
                table.execute();
            }

            // After this clear, a later endMigrations sees only changes recorded after it; if a
            // step above throws, the record keeps its entries.
            this.migrations.clear();

            ignored.markSuccessful();
        }

        return this.openHelper;
    }

    @Override
    public void executeRaw(String... statements) {
        Assertions.checkThread();

        executeStatements(ActionList.asList(statements));
    }

    @Override
    public void createViews(String... names) {
        Assertions.checkThread();

        dropObjects("VIEW", names);
    }

    @Override
    public void runAllMigrations() {
        Assertions.checkThread();

        try (SchemaTransaction ignored = openSession()) {
            // Each migration listed by the session is applied in order with its own inner
            // transaction and registered for endMigrations.
            for (BuilderBase migration: this.openHelper.getMigrations()) {
                applyMigration(migration);
            }

            ignored.markSuccessful();
        }
    }

    /**
     * Copies a table into new_<name>, keeping only live columns that are not in removedColumns and
     * are still among the schema's cursor column names, then swaps the copy in. For example, live
     * [id, name, age], schema [id, name] and removed [name] keep [id] with diff 2.
     */
    @Override
    public void rebuildTable(Class<? extends BuilderBase> type, String... removedColumns) {
        BuilderBase table = this.openHelper.getTable(type);

        String tableName = table.getName();

        List<String> removed = ActionList.asList(removedColumns);
        List<String> currentColumns = ActionList.asList(((
                (CursorFactory) ObjectUtils.requireNonNull(table.getCursorFactory())).getColumnNames())
        );
        List<String> columns = this.openHelper.getWritableDatabase().getColumns(tableName);

        ActionList allNewColumnsBuilder = ActionList.builder();

        int diff = 0;

        for (String column : columns) {
            // column is dropped when removed explicitly or no longer in the schema
            if (removed.contains(column) || !currentColumns.contains(column)) {
                diff++;
                continue;
            }

            allNewColumnsBuilder.add(column);
        }

        List<String> allNewColumns = (List<String>) allNewColumnsBuilder.build();

        if (allNewColumns.isEmpty()) {
            throw new IllegalArgumentException("All columns are removed in this call; recommended to drop table instead.");
        }

        // When every live column survives, no SQL runs and the table is not registered.
        if (diff > 0) {
            String allColumns = StringUtilsKt.joinArray(",", allNewColumns.toArray());

            // All four statements share one executeRaw transaction: create the copy, copy the kept
            // columns, drop the old table, and rename the copy to the old name.
            executeRaw(
                    // change FIRST occurrence of table name (just after CREATE TABLE )
                    table.getCreateStatement().replaceFirst("CREATE TABLE " + table.getName(), "CREATE TABLE new_" + table.getName()),
                    "INSERT INTO new_" + tableName + " (" + allColumns + ") SELECT " + allColumns + " FROM " + tableName + ";",
                    "DROP TABLE " + tableName + ";",
                    "ALTER TABLE new_" + tableName + " RENAME TO " + tableName + ";"
            );

            registerMigration(table);
        }
    }

    @Override
    public void createIndexes(String... names) {
        Assertions.checkThread();

        dropObjects("INDEX", names);
    }

    @Override
    public void createTables(String... names) {
        Assertions.checkThread();

        dropObjects("TABLE", names);
    }

    @Override
    public void addColumn(Class<? extends BuilderBase> tableSchema, ColumnSchema column) {
        Assertions.checkThread();

        BuilderBase table = this.openHelper.getTable(tableSchema);
        List<String> columns = this.openHelper.getWritableDatabase().getColumns(table.getName());

        // Nothing runs or is registered when the column already exists, so repeating the call adds
        // nothing.
        if (!columns.contains(column.name)) {
            // For example, a non-null column named age whose sqlType is INTEGER with default 0
            // gives "ALTER TABLE users ADD COLUMN age INTEGER NOT NULL DEFAULT 0;".
            StringBuilder alterTable = new StringBuilder("ALTER TABLE ").append(table.getName()).append(" ADD COLUMN ").append(column.name).append(' ').append(column.type.sqlType);

            if (column.notNull) {
                alterTable.append(" NOT NULL");
            }

            if (column.defaultValue != null) {
                alterTable.append(" DEFAULT ");

                // Only STRING defaults are quoted through ContentValueBuilder.quote; other types
                // are appended as written.
                if (column.type == column.type.STRING) {
                    alterTable.append(ContentValueBuilder.quote(column.defaultValue));
                } else {
                    alterTable.append(column.defaultValue);
                }
            }

            String alterTableSQL = alterTable.append(';').toString();

            this.openHelper.getWritableDatabase().execSQL(alterTableSQL);

            registerMigration(table);
        }
    }

    @Override
    public void createTriggers(String... names) {
        Assertions.checkThread();

        dropObjects("TRIGGER", names);
    }

    @Override
    public void migrate(Class<? extends BuilderBase> entityTableClass) {
        Assertions.checkThread();

        BuilderBase table = this.openHelper.getTable(entityTableClass);

        applyMigration(table);
    }

}
