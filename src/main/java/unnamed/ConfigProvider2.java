package unnamed;

import android.content.Context;

public final class ConfigProvider2 implements Provider3<PeriscopeChatController> {
    /**
     * Creates a controller from the context on each call and checks the result with
     * ProviderUtils3.checkNotNull.
     */
    public static PeriscopeChatController createConfig(Context context) {
        return ProviderUtils3.checkNotNull(ChatControllerFactory.create(context));
    }
}
