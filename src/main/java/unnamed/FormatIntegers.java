package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class FormatIntegers {

    public static final int abbreviation_divisor_billion = R.integer.abbreviation_divisor_billion;
    public static final int abbreviation_divisor_million = R.integer.abbreviation_divisor_million;
    public static final int abbreviation_divisor_thousand = R.integer.abbreviation_divisor_thousand;

    private FormatIntegers() {
    }
}
