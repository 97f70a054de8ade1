package unnamed;

import dagger.internal.Preconditions;

public final class ComposerProvider3 implements Provider3<ItemHost> {
    /**
     * Passes the module's composer through Preconditions.checkNotNull before returning it.
     */
    public static ItemHost provideComposer(DataInjector composer) {
        return Preconditions.checkNotNull(ComposerModule.provideComposer(composer));
    }
}
