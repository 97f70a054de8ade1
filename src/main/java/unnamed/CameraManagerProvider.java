package unnamed;

public final class CameraManagerProvider implements Provider3<CameraManager> {
    /**
     * Returns GuestServiceModule's camera manager through checkProvided.
     */
    public static CameraManager provideCameraManager() {
        return ProviderUtils3.checkProvided(GuestServiceModule.provideCameraManager());
    }
}
