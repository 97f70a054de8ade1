package unnamed;

import java.util.List;

/**
 * Default {@link SubtaskProvider} that creates no subtasks dynamically.
 */
public class DefaultSubtaskProvider implements SubtaskProvider {

    /**
     * Returns empty list of subtasks
     */
    @Override
    public List<Subtask> getSubtasks(ComponentBundle bundle, ParcelableItem2 injector) {
        // Ignores both arguments and always returns an empty list.
        return ActionList.empty();
    }

    /**
     * Returns a list holding a single {@link DefaultSubtask}
     */
    @Override
    public List<Subtask> getInitialSubtasks(ComponentBundle bundle) {
        // The bundle is ignored, and a new DefaultSubtask is created on each call.
        return ActionList.of(
                new DefaultSubtask()
        );
    }
}
