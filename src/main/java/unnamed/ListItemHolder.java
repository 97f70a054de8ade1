/*
 * Onboarding subtask that carries ListItemProperties. Its Serializer lets the base serializer
 * rebuild a holder by calling createSubtask with the id and payload it has read.
 */
package unnamed;

public class ListItemHolder extends OnboardingSubtask<ListItemProperties>{
    public ListItemHolder(String subtaskId, ListItemProperties listItemObject) {
        super(subtaskId, listItemObject);
    }

    static class Serializer extends OnboardingSubtask.SubtaskSerializer<ListItemHolder, ListItemProperties> {
        @Override
        protected ListItemHolder createSubtask(String subtaskId, ListItemProperties payload) { return new ListItemHolder(subtaskId, payload); }
    }
}
