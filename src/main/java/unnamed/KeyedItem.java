/*
 * Pairs a key with a SerializableRecord3 as an onboarding subtask. Its Serializer rebuilds a
 * subtask from a key and data by calling the public constructor.
 */
package unnamed;

public class KeyedItem extends OnboardingSubtask<SerializableRecord3> {

    public KeyedItem(String key, SerializableRecord3 keyedData) {
        super(key, keyedData);
    }

    public static class Serializer extends OnboardingSubtask.SubtaskSerializer<KeyedItem, SerializableRecord3> {
        @Override
        protected KeyedItem createSubtask(String key, SerializableRecord3 keyedData) {
            return new KeyedItem(key, keyedData);
        }
    }
}
