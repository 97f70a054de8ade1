package unnamed;

import dagger.internal.Preconditions;

public final class DispatcherProvider implements Provider3<Dispatcher>
{
    public static Dispatcher createDispatcher() {
        // The module's dispatcher is passed through Preconditions.checkNotNull before being
        // returned.
        return Preconditions.checkNotNull(DispatcherModule.getDispatcher());
    }
}
