/*
 * Enumerates location providers, each with a lowercase display name that toString returns instead
 * of the constant's name.
 */
package unnamed;

/** An enum providers types */
public enum LocationSource {
    FOURSQUARE("foursquare"),
    YELP("yelp"),
    UNKNOWN("unknown");

    @NeverNull
    public final String displayName;

    LocationSource(String value) {
        displayName = value;
    }

    @NeverNull
    @Override
    public final String toString() {
        return displayName;
    }
}
