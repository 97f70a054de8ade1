package unnamed;

import dagger.internal.Preconditions;

public final class DateSubtaskProvider implements qag<DateSubtask> {
    public static DateSubtask provide(SerializableRecord3 record) {
        // Builds the subtask from the record and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DateSubtaskModule.provideDateSubtask(record));
    }
}
