/*
 * Immutable pair of a subtask id and the JsonGetTaskRequestQuery it carries.
 */
package unnamed;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonGetTaskRequestQuery;

public class TaskQueryEntry {
    public final String subtaskId;
    public final JsonGetTaskRequestQuery requestQuery;

    public TaskQueryEntry(String subtaskId, JsonGetTaskRequestQuery requestQuery) {
        this.subtaskId = subtaskId;
        this.requestQuery = requestQuery;
    }
}
