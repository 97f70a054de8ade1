package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentFactory9 implements Factory<ArgsComponent> {
    /**
     * Provides the component from intent arguments, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ArgsComponent create(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNullFromProvides(ArgsComponentModule.provide(intentArgs));
    }
}
