/*
 * Holds two int resource identifiers as constants that the static initializer assigns.
 */
package unnamed;

public final class ResourceIds58 {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        firstResourceId = 2131820620;
        secondResourceId = 2131820623;
    }
}
