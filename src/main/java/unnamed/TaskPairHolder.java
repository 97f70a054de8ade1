/*
 * Holds a list of task items and a list of subtasks exactly as given.
 */
package unnamed;

import java.util.List;

public class TaskPairHolder {
    private final List<TaskItem> items;
    private final List<ValueFlagPair> subtasks;

    public TaskPairHolder(List<TaskItem> items, List<ValueFlagPair> subtasks) {
        // Stores the list references themselves, so the getters return the same list objects.
        this.items = items;
        this.subtasks = subtasks;
    }

    public List<TaskItem> getItems() {
        return items;
    }

    public List<ValueFlagPair> getSubtasks() {
        return subtasks;
    }
}
