package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * One onboarding task of a flow: its id, the flow token that the server gave it, and its subtasks,
 * the first of which the task starts at.
 */
public final class Task3 {
    public static final Serializer2<Task3> SERIALIZER = new ObjectSerializer2<Task3>() {
        @Override
        protected void serializeObject(Output output, Task3 task) throws IOException {
            output.writeString(task.id);
            output.writeString(task.flowToken);
            output.writeObject(task.subtasks, CollectionSerializers.listSerializer(OnboardingSubtask.SERIALIZER));
        }

        @Override
        protected Task3 deserializeObject(Input input, int version) throws IOException, ClassNotFoundException {
            String id = input.readString();
            String flowToken = input.readString();
            return new Task3(id, flowToken, input.readNotNullObject(CollectionSerializers.listSerializer(OnboardingSubtask.SERIALIZER)));
        }
    };

    public final String id;
    public final String flowToken;
    private final List<OnboardingSubtask> subtasks;

    public Task3(String id, String flowToken, List<OnboardingSubtask> subtasks) {
        this.id = id;
        this.flowToken = flowToken;
        this.subtasks = subtasks;
    }

    /** Tasks count as the same in a flow request when their flow tokens are equal; null for no task. */
    public static String comparisonKey(Task3 task) {
        return task != null ? task.flowToken : null;
    }

    public List<OnboardingSubtask> getSubtasks() {
        return this.subtasks;
    }

    /** The id of the subtask that the task starts at: its first one. */
    public String getFirstSubtaskId() {
        return this.subtasks.get(0).subtaskId;
    }

    /** The subtask with the given id, or null when the task has none. */
    public OnboardingSubtask getSubtask(String subtaskId) {
        for (OnboardingSubtask subtask : this.subtasks) {
            if (subtask.subtaskId.equals(subtaskId)) {
                return subtask;
            }
        }
        return null;
    }

    public OnboardingSubtask findSubtask(String subtaskId) {
        return getSubtask(subtaskId);
    }
}
