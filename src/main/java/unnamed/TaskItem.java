package unnamed;

/**
 * Subtask item with an id; Factory creates it for the base class.
 */
public class TaskItem extends OnboardingSubtask<Subtask> {

    public TaskItem(String id, Subtask item) {
        super(id, item);
    }

    static class Factory extends OnboardingSubtask.Factory<TaskItem, Subtask> {

        @Override
        protected TaskItem create(String id, Subtask item) {
            return new TaskItem(id, item);
        }
    }
}
