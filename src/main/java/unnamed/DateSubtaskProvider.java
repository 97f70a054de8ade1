package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DateSubtaskProvider implements Factory<DateSubtask> {
    public static DateSubtask provide(SerializableRecord3 record) {
        // Builds the subtask from the record and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DateSubtaskModule.provideDateSubtask(record));
    }
}
