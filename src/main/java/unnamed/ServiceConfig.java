/*
 * An onboarding subtask that carries a ServiceConfigInput. Its Serializer reuses the shared
 * subtask serializer and only supplies how to build an instance from an id and an input.
 */
package unnamed;

public class ServiceConfig extends OnboardingSubtask<ServiceConfigInput> {

    public ServiceConfig(
            String id,
            ServiceConfigInput serviceConfigInput){
       super(id, serviceConfigInput);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<ServiceConfig, ServiceConfigInput> {

        @Override
        protected ServiceConfig createSubtask(String id, ServiceConfigInput input) {
            return new ServiceConfig(id, input);
        }
    }
}
