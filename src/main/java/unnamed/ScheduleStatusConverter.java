/*
 * Sets up the CurrencyPicker base with TaskStatus.Invalid first, then five entries pairing the
 * strings Scheduled, InProgress, Completed, Postponed and Cancelled with the TaskStatus values of
 * the same names.
 */
package unnamed;

public class ScheduleStatusConverter extends CurrencyPicker<TaskStatus> {
    public ScheduleStatusConverter() {
        super(TaskStatus.Invalid, CurrencyPicker.entry("Scheduled", TaskStatus.Scheduled),
                CurrencyPicker.entry("InProgress", TaskStatus.InProgress),
                CurrencyPicker.entry("Completed", TaskStatus.Completed),
                CurrencyPicker.entry("Postponed", TaskStatus.Postponed),
                CurrencyPicker.entry("Cancelled", TaskStatus.Cancelled));
    }
}
