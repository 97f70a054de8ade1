package unnamed;

public class KeyedEntry extends OnboardingSubtask<EntryData> {
    public KeyedEntry(String identifier, EntryData data) {
        super(identifier, data);
    }
    /**
     * The serializer rebuilds a KeyedEntry from its stored identifier and data.
     */
    static class Factory extends OnboardingSubtask.SubtaskSerializer<KeyedEntry, EntryData> {
        @Override
        protected KeyedEntry create(String identifier, EntryData data) {
            return new KeyedEntry(identifier, data);
        }
    }
}
