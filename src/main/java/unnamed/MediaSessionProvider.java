package unnamed;

import dagger.internal.Preconditions;

public final class MediaSessionProvider implements
        Provider3<TaskContext> {
    public static TaskContext provide(
            IntentArgs2 intentArgs) {
        // The created context is returned only after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ModelFactory.create(intentArgs));
    }
}
