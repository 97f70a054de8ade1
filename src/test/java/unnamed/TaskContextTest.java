package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** An onboarding flow's state: inputs pushed as history, going back, the next task, and the saved form. */
public class TaskContextTest {

    private static TaskItem step(String id) {
        return new Subtask.Builder().setTitleText("title " + id).build().findEntity(id);
    }

    @Test
    public void historyBackNextTaskAndSavedState() {
        Task3 task = new Task3("task1", "token1", Arrays.asList(step("a"), step("b"), step("c")));
        TaskContext start = new TaskContext.TaskContextBuilder().withTask(task).build();
        assertEquals("a", start.getCurrentSubtaskId());

        InputAction next = new InputAction(new UiLink(new DataLink(), "next"));
        TaskContext atC = start.withInputAction(next, null).navigateTo("b", null)
                .withInputAction(next, null).navigateTo("c", null);
        assertEquals(Arrays.asList("a", "b"), atC.getSubtaskHistory());
        assertEquals("c", atC.getCurrentSubtask().subtaskId);

        // Going back to b drops b and everything after it, with their inputs.
        TaskContext back = atC.popUntil(task.getSubtask("b"));
        assertEquals(Collections.singletonList("a"), back.getSubtaskHistory());
        assertEquals(Collections.singleton("a"), back.getInputActionMap().keySet());

        // The saved state reads back with its task, its subtasks' records and its history.
        TaskContext restored = ByteSerializer.deserialize(ByteSerializer.serialize(atC, TaskContext.SERIALIZER), TaskContext.SERIALIZER);
        assertEquals("c", restored.getCurrentSubtaskId());
        assertEquals(atC.getSubtaskHistory(), restored.getSubtaskHistory());
        assertEquals(atC.getInputActionMap(), restored.getInputActionMap());
        assertEquals("title c", ((Subtask) restored.getCurrentSubtask().getInput()).titleText);

        // The next task starts at its first subtask and keeps every input so far as previous ones.
        TaskContext nextTask = atC.withTask(new Task3("task2", "token2", Collections.singletonList(step("d"))));
        assertEquals("d", nextTask.getCurrentSubtaskId());
        assertTrue(nextTask.getSubtaskHistory().isEmpty());
        assertEquals(atC.getAllInputActions(), nextTask.getPreviousInputActions());
    }
}
