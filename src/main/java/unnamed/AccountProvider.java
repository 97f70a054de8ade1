package unnamed;

public final class AccountProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        // Returns the value from RoomAudioSpaceProviders, passed through nonNull.
        return ProviderUtils3.<AuthSettingsHolder>nonNull(RoomAudioSpaceProviders
                .provideAudioSpaceLogger());
    }
}
