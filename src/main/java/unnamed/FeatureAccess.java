/*
 * Static helpers that ask ServiceLocator8 for a JsonModelRegistryProvider2: one returns it, and
 * the other reports whether one is registered.
 */
package unnamed;

public final class FeatureAccess {
    public static JsonModelRegistryProvider2 getFeature() {
        return ServiceLocator8.get().get(JsonModelRegistryProvider2.class);
    }

    public static boolean isFeatureEnabled() {
        return ServiceLocator8.get().has(JsonModelRegistryProvider2.class);
    }
}
