package unnamed;

public final class ActivityResultSourceProvider implements Provider3<EventSource<ActivityResult>> {
    /**
     * Passes the module's members list through ProviderUtils3.wrap.
     */
    public static EventSource<ActivityResult> create(HostActivity module) {
        return ProviderUtils3.<EventSource<ActivityResult>>wrap(MembersSliceProviders.provideMembersList(module));
    }
}
