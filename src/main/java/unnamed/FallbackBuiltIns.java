/*
 * Provides one eagerly built BuiltInsProvider for the default platform kind, reached through
 * Companion.getInstance().
 */
package unnamed;

final class FallbackBuiltIns extends BuiltInsProvider {
    public static final FallbackBuiltInsCompanion Companion = new FallbackBuiltInsCompanion(null);
    private static final BuiltInsProvider instance = new FallbackBuiltIns();

    private FallbackBuiltIns() {
        super(new NamedStorage("FallbackBuiltIns"));
        // Initialization runs inside the private constructor, so the shared instance is fully set
        // up as soon as the class has loaded.
        initialize(true);
    }

    public static final BuiltInsProvider access$getInstance$cp() {
        return instance;
    }

    @Override // unnamed.BuiltInsProvider
    protected Platforms.Kind getPlatformKind() {
        return Platforms.Kind.DEFAULT;
    }

    public static final class FallbackBuiltInsCompanion {
        private FallbackBuiltInsCompanion() {
        }

        public /* synthetic */ FallbackBuiltInsCompanion(ConstructorMarker $constructor_marker) {
            this();
        }

        public final BuiltInsProvider getInstance() {
            return FallbackBuiltIns.access$getInstance$cp();
        }
    }
}
