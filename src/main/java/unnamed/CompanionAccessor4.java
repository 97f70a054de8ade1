/*
 * Returns whatever HostProvider.Companion.get() yields through one static accessor.
 */
package unnamed;

public final class CompanionAccessor4 {

    static {
        HostProvider.Companion companion = HostProvider.Companion;
    }

    public static HostProvider getDefault() {
        return HostProvider.Companion.get();
    }
}
