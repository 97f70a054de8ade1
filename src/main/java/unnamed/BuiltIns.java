/*
 * Keeps one shared BuiltIns instance, created at class load with initialization forced on, and
 * exposes it through both a static getter and the Companion factory. Each constructed instance
 * gets its own StorageManager and calls initialize(false) only when init is true.
 */
package unnamed;

public final class BuiltIns extends BuiltInsBase {
    public static final BuiltIns.Factory Companion = new BuiltIns.Factory((DefaultConstructorMarker) null);
    private static final BuiltIns defaultInstance = new BuiltIns(false, 1, (DefaultConstructorMarker) null);

    public BuiltIns(boolean init) {
        super(new StorageManager("DefaultBuiltIns"));
        if (init) {
            this.initialize(false);
        }

    }

    public BuiltIns(boolean init, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask forces init to true; for example, mask 1 with init false still
        // initializes, which is how defaultInstance is built.
        this((mask & 1) != 0 ? true : init);
    }

    public static final BuiltIns getSharedDefault() {
        return defaultInstance;
    }

    public static final BuiltIns getInstance() {
        return Companion.getDefault();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BuiltIns getDefault() {
            return BuiltIns.getSharedDefault();
        }
    }
}
