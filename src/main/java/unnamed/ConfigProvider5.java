package unnamed;

public final class ConfigProvider5 implements qag<Config> {
    /**
     * Builds the Config from the intent arguments and passes it through zss.d.
     */
    public static Config provideConfig(IntentArgs2 args) {
        return zss.d(ConfigModule.provideConfig(args));
    }
}
