package unnamed;

public final class NotificationListProvider implements Provider3<DmSearchAdapterSpec<ListItem2>> {
    public static DmSearchAdapterSpec<ListItem2> provide(
        SpacesTabCardFactory cardFactory,
        SectionHeaderObjectGraphProvider headerProvider
    ) {
        // Builds the adapter spec from the card factory and header provider, wrapped in a non-null
        // check.
        return ProviderUtils3.requireNonNull(
            DmSearchAdapterSpecModule.provideAdapterSpec(cardFactory, headerProvider));
    }
}
