/*
 * Subtask that carries a SerializableRecord3 under a string identifier. Its nested serializer
 * rebuilds a KeyedEntry from a stored identifier and data by calling the public constructor.
 */
package unnamed;

public class KeyedEntry extends OnboardingSubtask<SerializableRecord3> {
    public KeyedEntry(String identifier, SerializableRecord3 data) {
        super(identifier, data);
    }
    static class Serializer extends OnboardingSubtask.SubtaskSerializer<KeyedEntry, SerializableRecord3> {
        @Override
        protected KeyedEntry createSubtask(String identifier, SerializableRecord3 data) {
            return new KeyedEntry(identifier, data);
        }
    }
}
