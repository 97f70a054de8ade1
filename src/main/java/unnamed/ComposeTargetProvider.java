package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides an {@link ItemHost} from a {@link DataInjector}.
 */
public final class ComposeTargetProvider implements Provider3<ItemHost> {

    public static ItemHost provideComposeTarget(DataInjector composerGraph) {
        // The compose target passes Preconditions.checkNotNull before being returned.
        return Preconditions.checkNotNull(ComposeTargetBindings.createComposeTarget(composerGraph));
    }
}
