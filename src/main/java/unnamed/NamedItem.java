package unnamed;

/**
 * Onboarding subtask keyed by string that holds a PersistentCacheEntry; Serializer creates one per
 * key and result.
 */
public class NamedItem extends OnboardingSubtask<PersistentCacheEntry> {
    public NamedItem(String key, PersistentCacheEntry result) {
        super(key, result);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<NamedItem, PersistentCacheEntry> {
        @Override
        protected NamedItem createSubtask(String key, PersistentCacheEntry result) {
            NamedItem namedItem = new NamedItem(key, result);
            return namedItem;
        }
    }
}
