/*
 * Keyed onboarding subtask carrying a SerializableRecord3 value. Its Serializer supplies the
 * factory method that creates an entry from a key and a value.
 */
package unnamed;

public class SettingEntry extends OnboardingSubtask<SerializableRecord3> {

    public SettingEntry(String key, SerializableRecord3 value) {
        super(key, value);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<SettingEntry, SerializableRecord3> {
        @Override
        protected SettingEntry createSubtask(String key, SerializableRecord3 value) {
            return new SettingEntry(key, value);
        }
    }
}
