package unnamed;

import dagger.internal.Preconditions;

public final class IntentComponentProvider implements Provider3<IntentComponent> {
    public static IntentComponent provide(IntentArgs2 args) {
        // Passes the module's component for args through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(IntentComponentModule.provideIntentComponent(args));
    }
}
