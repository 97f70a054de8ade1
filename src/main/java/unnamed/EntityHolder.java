/*
 * Onboarding subtask that carries EntityHolderProperties. Its nested Serializer rebuilds instances
 * through the base serializer's createSubtask hook by passing the flow token and the properties to
 * the constructor.
 */
package unnamed;

public class EntityHolder extends OnboardingSubtask<EntityHolderProperties> {
    public EntityHolder(String flowToken, EntityHolderProperties currentLocation) {
        super(flowToken, currentLocation);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<EntityHolder, EntityHolderProperties> {
        @Override
        protected EntityHolder createSubtask(String flowToken, EntityHolderProperties currentLocation) {
            return new EntityHolder(flowToken, currentLocation);
        }
    }
}
