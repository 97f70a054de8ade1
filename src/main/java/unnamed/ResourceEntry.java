/*
 * An onboarding subtask that carries ResourceEntryProperties; its Serializer rebuilds it from an
 * ID and properties through the SubtaskSerializer base.
 */
package unnamed;

public class ResourceEntry extends OnboardingSubtask<ResourceEntryProperties> {
    public ResourceEntry(String id, ResourceEntryProperties properties) {
        super(id, properties);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<ResourceEntry, ResourceEntryProperties> {
        @Override
        protected ResourceEntry createSubtask(String id, ResourceEntryProperties properties) {
            return new ResourceEntry(id, properties);
        }
    }
}
