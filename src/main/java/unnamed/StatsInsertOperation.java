/*
 * Insert operation for SampleStatsRecord rows. createBuilder pairs a fresh ContentValues with a
 * ValuesSetter that fills it and the SampleStatsRecord table from the database, all wrapped in a
 * ContentValuesInsertion. Each ValuesSetter method stores one value under its column key and
 * returns itself, so calls can be chained before the insertion runs.
 */
package unnamed;

import android.content.ContentValues;

/**
 * Implements {@link SampleStatsRecord.SampleStatsSpec} operation to insert a new {@link SampleStatsRecord} record.
 */
public final class StatsInsertOperation
        extends InsertOperation<SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder>
        implements SampleStatsRecord.SampleStatsSpec {

    @InjectedConstructor
    public StatsInsertOperation(Database2 database) {
        super(database);
    }

    @Override
    public final Insertion<SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder> createBuilder() {
        ContentValues contentValues = new ContentValues();
        // A new ContentValues on each call means separate builders never share pending values.
        return new ContentValuesInsertion<>(contentValues, new ValuesSetter(contentValues), getService(), database);
    }

    @Override
    protected final <T extends DatabaseTable> T getService() {
        // The table is looked up by record class, and the unchecked cast lets each caller choose
        // the table type it needs.
        return (T) ObjectUtils.cast(database.getTable(SampleStatsRecord.class));
    }

    private static final class ValuesSetter implements SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder {

        private final ContentValues values;

        ValuesSetter(ContentValues values) {
            this.values = values;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withName(String name) {
            values.put("name", name);
            return this;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withVersion(int version) {
            values.put("version", version);
            return this;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withCreationTime(long creationTime) {
            // Creation time is stored in the last_updated column.
            values.put("last_updated", creationTime);
            return this;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withMean(double mean) {
            values.put("mean", mean);
            return this;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withMeanSquares(double meanSquares) {
            values.put("mean_squares", meanSquares);
            return this;
        }

        @Override
        public SampleStatsRecord.SampleStatsSpec.SampleStatsBuilder withCount(int count) {
            values.put("count", count);
            return this;
        }

    }

}
