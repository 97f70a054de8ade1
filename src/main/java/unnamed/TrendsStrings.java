package unnamed;

/**
 * The trends screens' texts.
 */
public final class TrendsStrings {
    /** The trends location picker's title. */
    public static final int trendsLocationsTitle = R.string.trends_locations_title;

    private TrendsStrings() {
    }
}
