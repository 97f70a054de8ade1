/*
 * Exposes seven string resource ids from R under the same names, so formatting code can name them
 * through this class; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class FormatStrings {

    public static final int abbreviation_suffix_billion = R.string.abbreviation_suffix_billion;
    public static final int abbreviation_suffix_million = R.string.abbreviation_suffix_million;
    public static final int abbreviation_suffix_thousand = R.string.abbreviation_suffix_thousand;
    public static final int unit_feet = R.string.unit_feet;
    public static final int unit_kilometers = R.string.unit_kilometers;
    public static final int unit_meters = R.string.unit_meters;
    public static final int unit_miles = R.string.unit_miles;

    private FormatStrings() {
    }
}
