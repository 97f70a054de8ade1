package unnamed;

public final class FeatureAccess {
    public static JsonModelRegistryProvider2 getFeature() {
        return AppGraphHolder.getGraph().get(JsonModelRegistryProvider2.class);
    }

    /**
     * Reports whether the app graph holds a JsonModelRegistryProvider2.
     */
    public static boolean isFeatureEnabled() {
        return AppGraphHolder.getGraph().has(JsonModelRegistryProvider2.class);
    }
}
