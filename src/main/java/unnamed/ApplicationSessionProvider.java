package unnamed;

/**
 * Offers only a static method that gets the session from ApplicationSessionModule for the given
 * owner.
 */
public final class ApplicationSessionProvider implements Provider3<DispatcherHolder> {

    public static DispatcherHolder provideSession(ApplicationSessionOwner applicationSessionOwner) {
        return ProviderUtils3.checkNotNull(ApplicationSessionModule.provideSession(applicationSessionOwner));
    }
}
