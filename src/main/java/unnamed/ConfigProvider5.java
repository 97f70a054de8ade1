package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigProvider5 implements Factory<Config> {
    /**
     * Builds the Config from the intent arguments and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Config provideConfig(IntentArgs2 args) {
        return Preconditions.checkNotNullFromProvides(ConfigModule.provideConfig(args));
    }
}
