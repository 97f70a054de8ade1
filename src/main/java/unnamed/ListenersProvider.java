package unnamed;

public final class ListenersProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector listeners) {
        // The view model passes through ProviderUtils3.checkNotNull before it is returned.
        return ProviderUtils3.checkNotNull(ChannelsViewDelegates.createChannelsViewModel(listeners));
    }
}
