package unnamed;

/**
 * Applies the running build's config to the app: parts that look up {@link AppConfig2} get the
 * application's own.
 */
public final class RuntimeSetup {

    private RuntimeSetup() {
    }

    public static void apply(AppConfig2 runtimeConfig) {
        ServiceLocator8.get().register(AppConfig2.class, runtimeConfig);
    }
}
