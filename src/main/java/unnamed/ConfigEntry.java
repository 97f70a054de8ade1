/*
 * An onboarding subtask whose config is a CacheEntryObject.
 */
package unnamed;

public class ConfigEntry extends OnboardingSubtask<CacheEntryObject> {

    /**
     * Rebuilds a ConfigEntry from the id and config read by the base serializer.
     */
    public static class Serializer extends OnboardingSubtask.SubtaskSerializer<ConfigEntry, CacheEntryObject> {
        @Override
        protected ConfigEntry createSubtask(String id, CacheEntryObject config) {
            return new ConfigEntry(id, config);
        }
    }

    public ConfigEntry(String id, CacheEntryObject config) {
        super(id, config);
    }
}
