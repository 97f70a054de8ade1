/*
 * Names review sources by a lowercase label; toString returns that label and fromLabel maps a
 * label back to its constant.
 */
package unnamed;

public enum ReviewSource {
    FOURSQUARE("foursquare"),
    YELP("yelp"),
    UNKNOWN("unknown");

    private final String label;

    ReviewSource(String label) {
        this.label = label;
    }

    public static ReviewSource fromLabel(String label) {
        // Exact, case-sensitive match. Any other text falls through to UNKNOWN, and a null label
        // throws.
        if (label.equals(FOURSQUARE.toString())) {
            return FOURSQUARE;
        } else if (label.equals(YELP.toString())) {
            return YELP;
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
