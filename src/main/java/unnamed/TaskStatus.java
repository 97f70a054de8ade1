/*
 * Task states, each tagged with a numeric code; fromCode scans the states for a matching code and
 * maps unknown codes, such as 9, to Invalid.
 */
package unnamed;

public enum TaskStatus {
	Invalid(0),
	Scheduled(1),
	InProgress(2),
	Completed(3),
	Postponed(4),
	Cancelled(5);

	public final int code;
	TaskStatus(int code) {
		this.code = code;
	}

	public static TaskStatus fromCode(int code) {
        for (TaskStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
		return TaskStatus.Invalid;
	}
}
