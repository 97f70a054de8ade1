package unnamed;

/**
 * The trends screens' layouts.
 */
public final class TrendsLayouts {
    /** The trends location picker (TrendsLocationsFragment): its search field and the locations found. */
    public static final int locationsList = R.layout.trends_locations;

    private TrendsLayouts() {
    }
}
