/*
 * Exposes the TrafficMapModule that its Companion's locate call returns, through a static getter.
 */
package unnamed;

public final class CompanionAccessor6 {
    static {
        TrafficMapModule.Companion companionHolder = TrafficMapModule.Companion;
    }

    public static TrafficMapModule getCompanion() {
        return TrafficMapModule.Companion.locate();
    }
}
