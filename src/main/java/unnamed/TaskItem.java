/*
 * OnboardingSubtask pairing an id with a Subtask; the nested serializer rebuilds each TaskItem
 * through the public constructor.
 */
package unnamed;

public class TaskItem extends OnboardingSubtask<Subtask> {

    public TaskItem(String id, Subtask item) {
        super(id, item);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<TaskItem, Subtask> {

        @Override
        protected TaskItem createSubtask(String id, Subtask item) {
            return new TaskItem(id, item);
        }
    }
}
