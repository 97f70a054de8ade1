package unnamed;

public final class ScopedProviderFactory implements Provider3<Subject3<ScopedEvent>> {
    /**
     * The subject comes from EventFactory and passes through checkNotNull before it is returned.
     */
    public static Subject3<ScopedEvent> create(CompletableAction completable) {
        return ProviderUtils3.checkNotNull(EventFactory.createSubject(completable));
    }
}
