/*
 * Touches the companion once at class load and returns its getInstance result on each call.
 */
package unnamed;

public final class CompanionAccessor3 {
    static {
        ServiceCompanion.CompanionType companion = ServiceCompanion.Companion;
    }

    public static ServiceCompanion getInstance() {
        return ServiceCompanion.Companion.getInstance();
    }
}
