package unnamed;

public final class DispatcherProvider implements Provider3<Dispatcher>
{
    public static Dispatcher createDispatcher() {
        // The module's dispatcher is passed through ProviderUtils3.checkNotNull before being
        // returned.
        return ProviderUtils3.checkNotNull(DispatcherModule.getDispatcher());
    }
}
