package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides an {@link ItemHost} from a {@link DataInjector}.
 */
public final class ComposerProvider implements Provider3<ItemHost> {

    public static ItemHost provideComposer(DataInjector composerGraph) {
        // The graph's model is returned after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(StripeBindings.createStripeModel(composerGraph));
    }
}
