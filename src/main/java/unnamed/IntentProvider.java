package unnamed;

import android.content.Intent;
import dagger.internal.Preconditions;

public final class IntentProvider implements Provider3<IntentDependency> {
    public static IntentDependency provide(Intent intent) {
        // The factory result passes through Preconditions.checkNotNull before it is handed out.
        return Preconditions.checkNotNull(IntentDependencyFactory.create(intent));
    }
}
