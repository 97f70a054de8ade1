package unnamed;

/**
 * A dependency injected provider for the {@link ItemHost} to be bound.
 */
public final class ItemHostFactory implements qag<ItemHost> {

    public static ItemHost provide(DataInjector container) {
        // Builds the host from container and passes it through zss.d.
        return zss.d(ItemHostModule.provideItemHost(container));
    }
}
