package unnamed;

public final class MediaSessionProvider implements
        Provider3<TaskContext> {
    public static TaskContext provide(
            IntentArgs2 intentArgs) {
        // The created context is returned only after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(ModelFactory.create(intentArgs));
    }
}
