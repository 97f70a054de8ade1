package unnamed;

import android.content.Intent;

public final class IntentProvider implements Provider3<IntentDependency> {
    public static IntentDependency provide(Intent intent) {
        // The factory result passes through ProviderUtils3.nonNull before it is handed out.
        return ProviderUtils3.nonNull(IntentDependencyFactory.create(intent));
    }
}
