/*
 * Exposes two boolean flags, created once in the static initializer with a default of false. b
 * reads the client dev flag and c the service flag on every call, and a does nothing.
 */
package unnamed;

public final class SgtmFlagsProvider implements gi20 {
    public static final ou10 clientDevFlag;
    public static final ou10 serviceFlag;

    static {
        yu10 flagFactory = new yu10(eu10.a(), true, true);
        clientDevFlag = flagFactory.c("measurement.sgtm.client.dev", false);
        serviceFlag = flagFactory.c("measurement.sgtm.service", false);
    }

    @Override
    public final boolean b() {
        return ((Boolean) clientDevFlag.b()).booleanValue();
    }

    @Override
    public final boolean c() {
        return ((Boolean) serviceFlag.b()).booleanValue();
    }

    @Override
    public final void a() {
    }
}
