package unnamed;

/**
 * Arrays of the settings screens, by resource id. The retention periods' texts and the values sent for them stand
 * at the same indexes.
 */
public final class ArrayResources {

    public static final int retentionPeriodEntries = R.array.retention_period_entries;
    public static final int retentionPeriodValues = R.array.retention_period_values;
}
