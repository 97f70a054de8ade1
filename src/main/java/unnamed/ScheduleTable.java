/*
 * Declares a writer whose values type is ScheduleValues, an editor with one setter for each field
 * of a schedule entry: start, end, reminder, created, updated and snooze times, duration,
 * priority, title, location, description, time zone, color and recurrence. Every setter returns
 * ScheduleValues, so calls can be chained.
 */
package unnamed;

public interface ScheduleTable extends Buildable2<ScheduleTable.ScheduleValues> {
    public interface ScheduleValues
        extends BuilderBase.Editor<ScheduleValues> {
        ScheduleValues setStartTime(long startTime);
        ScheduleValues setRecurring(boolean isRecurring);

        ScheduleValues setEndTime(long endTime);
        ScheduleValues setTitle(String title);
        ScheduleValues setReminderTime(long reminderTime);
        /**
         * Two recurrence setters sit side by side: setRecurring takes a plain flag, and
         * setRecurrence takes a RecurrenceRule.
         */
        ScheduleValues setRecurrence(RecurrenceRule recurrence);
        ScheduleValues setLocation(String location);
        ScheduleValues setDescription(String description);
        ScheduleValues setTimeZone(String timeZone);
        ScheduleValues setCreatedAt(long createdAt);
        ScheduleValues setUpdatedAt(long updatedAt);
        ScheduleValues setSnoozeTime(long snoozeTime);

        ScheduleValues setDuration(long duration);
        ScheduleValues setPriority(long priority);

        ScheduleValues setColor(String colorHex);
    }
}
