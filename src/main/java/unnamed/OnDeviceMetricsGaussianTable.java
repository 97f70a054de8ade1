/*
 * Defines the on_device_metrics_gaussian_entries table, which stores mean, mean of squares and
 * count per name and version, and reads its rows back through a cursor-backed view. The static
 * block builds seven column definitions and a parallel name array in the same order as the CREATE
 * statement, and GaussianEntryCursor reads columns by those positions, so all three must stay
 * aligned. getCursorFactory supplies the factory that wraps raw cursors for callers.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;

public final class OnDeviceMetricsGaussianTable extends BaseEntityTable implements SampleStatsRecord {
    /**
     * Empty set: getDependencies reports no other table types for this one.
     */
    private static final Collection<Class<? extends TypeNode>> DEPENDENCIES = SetBuilder.empty();
    private static final TableIndex[] NO_INDEXES = new TableIndex[0];
    private static final String[] COLUMN_NAMES;
    private static final ColumnDefinition[] COLUMNS;
    /**
     * Runs after super(database), so the database field inherited from BaseEntityTable is already
     * assigned; as an inner-class instance the factory keeps a reference to this table, which
     * getTable returns.
     */
    private final CursorFactory<SampleStatsRecord.Stats> cursorFactory = new GaussianEntryCursorFactory(database);

    static {
        // Every column is enabled and non-null, matching the NOT NULL clauses in
        // getCreateStatement.
        ColumnDefinition.Builder idColumn = new ColumnDefinition.Builder().setEnabled(true).setName("_id").setNullable(false).setType(ColumnType.LONG);
        ColumnDefinition.Builder nameColumn = new ColumnDefinition.Builder().setEnabled(true).setName("name").setNullable(false).setType(ColumnType.STRING);
        ColumnDefinition.Builder lastUpdatedColumn = new ColumnDefinition.Builder().setEnabled(true).setName("last_updated").setNullable(false).setType(ColumnType.LONG);
        ColumnDefinition.Builder meanColumn = new ColumnDefinition.Builder().setEnabled(true).setName("mean").setNullable(false).setType(ColumnType.DOUBLE);
        ColumnDefinition.Builder meanSquaresColumn = new ColumnDefinition.Builder().setEnabled(true).setName("mean_squares").setNullable(false).setType(ColumnType.DOUBLE);
        ColumnType integerType = ColumnType.INTEGER;
        // Order _id, name, last_updated, mean, mean_squares, count, version fixes positions 0 to
        // 6, which GaussianEntryCursor reads by index.
        COLUMNS = new ColumnDefinition[]{idColumn.build(), nameColumn.build(), lastUpdatedColumn.build(), meanColumn.build(), meanSquaresColumn.build(), new ColumnDefinition.Builder().setEnabled(true).setName("count").setNullable(false).setType(integerType).build(), new ColumnDefinition.Builder().setEnabled(true).setName("version").setNullable(false).setType(integerType).build()};
        // getColumnNames hands out this same array, not a copy, so callers must not modify it.
        String[] columnNames = new String[7];
        columnNames[0] = "_id";
        columnNames[1] = "name";
        columnNames[2] = "last_updated";
        columnNames[3] = "mean";
        columnNames[4] = "mean_squares";
        columnNames[5] = "count";
        columnNames[6] = "version";
        COLUMN_NAMES = columnNames;
    }

    @KeepForReflection
    public OnDeviceMetricsGaussianTable(Database2 database) {
        super(database);
    }

    static String[] getColumnNames() {
        return COLUMN_NAMES;
    }

    @Override
    public final String getCreateStatement() {
        // UNIQUE (name, version) ON CONFLICT ABORT means inserting name "x" with version 1 when
        // that pair exists aborts the statement, while "x" with version 2 is accepted.
        return "CREATE TABLE on_device_metrics_gaussian_entries (\n\t_id INTEGER PRIMARY KEY,\n\tname TEXT NOT NULL,\n\tlast_updated INTEGER NOT NULL,\n\tmean REAL NOT NULL,\n\tmean_squares REAL NOT NULL,\n\tcount INTEGER NOT NULL,\n\tversion INTEGER NOT NULL,\n\tUNIQUE (name, version) ON CONFLICT ABORT\n);";
    }

    @Override
    public final ColumnDefinition[] getColumns() {
        return COLUMNS;
    }

    @Override
    public final String getName() {
        return "on_device_metrics_gaussian_entries";
    }

    @Override
    public final TableIndex[] getIndexes() {
        return NO_INDEXES;
    }

    @Override
    protected final Collection<Class<? extends TypeNode>> getDependencies() {
        return DEPENDENCIES;
    }

    @Override
    public final CursorFactory<SampleStatsRecord.Stats> getCursorFactory() {
        return this.cursorFactory;
    }

    private final class GaussianEntryCursorFactory extends CursorFactory<SampleStatsRecord.Stats> {
        @KeepForReflection
        public GaussianEntryCursorFactory(Database2 database) {
            super(database);
        }

        @Override
        public final Cursor2<SampleStatsRecord.Stats> wrapCursor(Object cursor) {
            // The incoming Object is cast to an Android Cursor, so any other type throws
            // ClassCastException; the same cursor goes both to the typed row view and to
            // CursorResult.
            return new CursorResult(new GaussianEntryCursor((Cursor) cursor), (Cursor) cursor);
        }

        @Override
        public final String[] getColumnNames() {
            return OnDeviceMetricsGaussianTable.getColumnNames();
        }

        @Override
        protected final <T> T getTable() {
            return (T) ObjectUtils.cast(OnDeviceMetricsGaussianTable.this);
        }
    }

    /**
     * Reads from the wrapped cursor on each call, so values follow its current row; nothing is
     * cached.
     */
    private static final class GaussianEntryCursor implements SampleStatsRecord.Stats {
        private final Cursor cursor;

        private GaussianEntryCursor(Cursor cursor2) {
            this.cursor = cursor2;
        }

        @Override
        public int getVersion() {
            return this.cursor.getInt(6);
        }

        @Override
        public long getCreationTime() {
            // Creation time is read from column 2, last_updated.
            return this.cursor.getLong(2);
        }

        @Override
        public long getId() {
            return this.cursor.getLong(0);
        }

        @Override
        public int getCount() {
            return this.cursor.getInt(5);
        }

        @Override
        public double getMean() {
            return this.cursor.getDouble(3);
        }

        @Override
        public double getMeanSquares() {
            return this.cursor.getDouble(4);
        }
    }
}
