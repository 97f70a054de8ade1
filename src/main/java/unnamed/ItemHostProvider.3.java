package unnamed;

import dagger.internal.Preconditions;

public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        // The factory result passes through Preconditions.checkNotNull before it is handed out.
        return Preconditions.checkNotNull(ItemHostFactory.create(dataInjector));
    }
}
