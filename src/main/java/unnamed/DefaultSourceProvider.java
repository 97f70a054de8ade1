/*
 * Supplies a Single3 built from ConstantFunction.INSTANCE; the static block touches
 * SourceDefaults.INSTANCE so that class is initialized when this one loads.
 */
package unnamed;

public final class DefaultSourceProvider {
    static {
        // Triggers initialization of SourceDefaults.
        SourceDefaults defaults = SourceDefaults.INSTANCE;
    }

    public static Single3 getDefaultSource() {
        return createDefaultSource();
    }

    public static Single3 createDefaultSource() {
        return Single3.of(ConstantFunction.INSTANCE);
    }
}
