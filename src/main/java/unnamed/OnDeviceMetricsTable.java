/*
 * Describes the on_device_metrics SQLite table for the database layer: its CREATE statement,
 * column definitions, name, empty index and dependency lists, and a cursor factory that exposes
 * each row as an AnomalyRecord. The column order in columns, columnNames and the CREATE statement
 * must stay aligned, because MetricsCursor reads each field by a fixed position from 0 to 5.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class OnDeviceMetricsTable extends BaseEntityTable implements AnomalyRecordRegistry {

    /**
     * The table declares no dependencies and no indexes.
     */
    private static final Collection<Class<? extends TypeNode>> nodeTypes = SetBuilder.empty();
    private static final TableIndex[] indexes = new TableIndex[] {};
    private static final ColumnDefinition[] columns = new ColumnDefinition[] {
            new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder().setEnabled(true).setName("name").setNullable(false).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setEnabled(true).setName("value").setNullable(false).setType(ColumnType.DOUBLE).build(),
            new ColumnDefinition.Builder().setEnabled(true).setName("creation_time").setNullable(false).setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder().setEnabled(true).setName("version").setNullable(false).setType(ColumnType.INTEGER).build(),
            new ColumnDefinition.Builder().setEnabled(true).setName("anomaly_state").setNullable(false).setType(ColumnType.STRING).build(),
    };

    /**
     * This projection order sets the cursor positions MetricsCursor reads: _id is 0, name 1, value
     * 2, creation_time 3, version 4 and anomaly_state 5.
     */
    private static final String[] columnNames = new String[] {
            "_id",
            "name",
            "value",
            "creation_time",
            "version",
            "anomaly_state",
    };

    /**
     * Package-level accessor that MetricsCursorFactory also uses for its column names.
     */
    static String[] columnNames() {
        return columnNames;
    }

    @KeepForReflection
    public OnDeviceMetricsTable(Database2 database) {
        super(database);
    }

    @Override
    public final String getCreateStatement() {
        // Every column is NOT NULL and _id is the integer primary key, which matches
        // setNullable(false) on each column definition.
        return "CREATE TABLE on_device_metrics (\n" +
                "\t_id INTEGER PRIMARY KEY,\n" +
                "\tname TEXT NOT NULL,\n" +
                "\tvalue REAL NOT NULL,\n" +
                "\tcreation_time INTEGER NOT NULL,\n" +
                "\tversion INTEGER NOT NULL,\n" +
                "\tanomaly_state TEXT NOT NULL\n" +
                ");";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return columns;
    }

    @Override
    public final String getName() {
        return "on_device_metrics";
    }

    @Override
    public final TableIndex[] getIndexes() {
        return indexes;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencies() {
        return nodeTypes;
    }

    private final class MetricsCursorFactory extends CursorFactory<AnomalyRecordRegistry.AnomalyRecord> {
        @KeepForReflection
        public MetricsCursorFactory(Database2 database) {
            super(database);
        }

        @Override
        public final Cursor2<AnomalyRecordRegistry.AnomalyRecord> wrapCursor(Object cursor) {
            // Expects an android.database.Cursor, and the same cursor backs both the record view
            // and the result wrapper, so moving the cursor changes what the record returns.
            return new CursorResult<>(
                    new MetricsCursor((android.database.Cursor) cursor),
                    (android.database.Cursor) cursor);
        }

        @Override
        public final String[] getColumnNames() {
            return columnNames();
        }

        @Override
        protected final <T> T getTable() {
            // Hands back the enclosing table, cast to whatever type the caller expects.
            return (T) ObjectUtils.cast(OnDeviceMetricsTable.this);
        }
    }

    /**
     * A live view over the cursor's current row rather than a stored record, so each getter reads
     * its column at call time.
     */
    private static final class MetricsCursor implements AnomalyRecordRegistry.AnomalyRecord {

        private final Cursor cursor;

        private MetricsCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public int getVersion(){
            return cursor.getInt(4);
        }

        @Override
        public String getAnomalyState() {
            // Text getters pass through Preconditions2.checkNotNull, in line with the NOT NULL
            // schema.
            return Preconditions2.checkNotNull(cursor.getString(5));
        }

        @Override
        public long getRowId() {
            return cursor.getLong(0);
        }

        @Override
        public String getName() {
            return Preconditions2.checkNotNull(cursor.getString(1));
        }

        @Override
        public double getValue() {
            return cursor.getDouble(2);
        }

        @Override
        public long getCreationTime() {
            return cursor.getLong(3);
        }
    }

    /**
     * Field initializers run after the superclass constructor, so the inherited database is
     * already set when this factory is built.
     */
    private final CursorFactory<AnomalyRecordRegistry.AnomalyRecord> cursorFactory = new MetricsCursorFactory(database);

    @Override
    public final CursorFactory<AnomalyRecordRegistry.AnomalyRecord> getCursorFactory() {
        return cursorFactory;
    }
}
