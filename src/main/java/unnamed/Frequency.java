/*
 * Enumerates frequencies with display labels; toString returns the label and fromLabel reverses
 * it.
 */
package unnamed;

public enum Frequency {
    DAILY("Daily"),
    WEEKLY("Weekly"),
    PERIODICALLY("Periodically"),
    NONE("None"),
    UNDEFINED("");

    private final String label;

    Frequency(String l) {
        label = l;
    }

    /**
     * Match is exact and case-sensitive, so "daily" or a null label gives UNDEFINED, as does the
     * empty string.
     */
    public static Frequency fromLabel(String label) {
        for (Frequency o : Frequency.values()) {
            if (o.label.equals(label)) {
                return o;
            }
        }
        return UNDEFINED;
    }

    @Override
    public String toString() {
        return label;
    }
}
