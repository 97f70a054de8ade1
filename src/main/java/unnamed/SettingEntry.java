package unnamed;

public class SettingEntry extends OnboardingSubtask<SettingValue> {

    public SettingEntry(String key, SettingValue value) {
        super(key, value);
    }

    /**
     * Rebuilds a SettingEntry from a serialized key and value.
     */
    static class SettingEntryBuilder extends OnboardingSubtask.SubtaskSerializer<SettingEntry, SettingValue> {
        @Override
        protected SettingEntry create(String key, SettingValue value) {
            return new SettingEntry(key, value);
        }
    }
}
