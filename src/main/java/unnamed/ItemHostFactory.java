package unnamed;

public final class ItemHostFactory implements Provider3<ItemHost> {
    public static ItemHost create(HeldViewHolder viewHolder) {
        return ProviderUtils3.checkNotNull(FleetPlayerProvider.provide(viewHolder));
    }
}
