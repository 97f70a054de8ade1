package unnamed;

public final class DateSubtaskProvider implements qag<DateSubtask> {
    public static DateSubtask provide(SerializableRecord3 record) {
        // Builds the subtask from the record and returns it through zss.d.
        return zss.d(DateSubtaskModule.provideDateSubtask(record));
    }
}
