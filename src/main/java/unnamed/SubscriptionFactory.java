package unnamed;

public final class SubscriptionFactory implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(FleetStickerViewHolder.Factory factory) {
        // The binder is passed through ProviderUtils3.checkProvided before it is returned.
        return ProviderUtils3.checkProvided(FleetStickerViewProvider.createDelegateBinder(factory));
    }
}
