package unnamed;

public final class ErxProvider implements Provider3<DmSearchAdapterSpec<RoomTopicItem>> {
    /**
     * Static provision of the topic item adapter spec from the view component.
     */
    public static DmSearchAdapterSpec<RoomTopicItem> provide(RoomTopicItemViewComponent roomTopicItemViewComponent) {
        return ProviderUtils3.requireProvided(RoomTopicItemModule.provideAdapterSpec(roomTopicItemViewComponent));
    }
}
