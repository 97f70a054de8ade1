package unnamed;

import dagger.internal.Preconditions;

public final class ListenersProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector listeners) {
        // The view model passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(ChannelsViewDelegates.createChannelsViewModel(listeners));
    }
}
