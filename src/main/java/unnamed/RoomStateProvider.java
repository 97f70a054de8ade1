package unnamed;

public final class RoomStateProvider implements Provider3<AuthSettingsHolder> {
    /**
     * Creates the room state and passes it through ProviderUtils3.nonNull.
     */
    public static AuthSettingsHolder provideRoomState() {
        return ProviderUtils3.nonNull(RoomStateFactory.create());
    }
}
