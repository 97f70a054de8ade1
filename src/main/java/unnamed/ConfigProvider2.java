package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ConfigProvider2 implements Provider3<PeriscopeChatController> {
    /**
     * Creates a controller from the context on each call and checks the result with
     * Preconditions.checkNotNull.
     */
    public static PeriscopeChatController createConfig(Context context) {
        return Preconditions.checkNotNull(ChatControllerFactory.create(context));
    }
}
