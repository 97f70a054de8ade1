package unnamed;

public final class ActivityResultSourceProvider implements Provider3<EventSource<ActivityResult2>> {
    /**
     * Returns the event source built from the relay after the not-null check.
     */
    public static EventSource<ActivityResult2> provide(ActivityResultRelay relay) {
        return ProviderUtils3.checkNotNull(ZdmAccessors.provideEventSource(relay));
    }
}
