package unnamed;

public final class DialogLauncherProvider implements Provider3<DialogLauncher> {
    /**
     * Calls DwFactory.create on every call. This class caches nothing.
     */
    public static DialogLauncher provideDialogLauncher() {
        return ProviderUtils3.checkProvided(DwFactory.create());
    }
}
