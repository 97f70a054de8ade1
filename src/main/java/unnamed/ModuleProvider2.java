package unnamed;

import dagger.internal.Preconditions;

public final class ModuleProvider2 implements Provider3<ScribeFragmentArgs> {
    public static ScribeFragmentArgs provide(IntentArgs2 intentArgs2) {
        // The created args pass through Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(ScribeFragmentArgsFactory.create(intentArgs2));
    }
}
