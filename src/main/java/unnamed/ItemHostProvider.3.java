package unnamed;

public final class ItemHostProvider implements Provider3<ItemHost> {
    public static ItemHost provide(DataInjector dataInjector) {
        // The factory result passes through ProviderUtils3.nonNull before it is handed out.
        return ProviderUtils3.nonNull(ItemHostFactory.create(dataInjector));
    }
}
