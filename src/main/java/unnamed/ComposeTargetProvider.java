package unnamed;

/**
 * Provides an {@link ItemHost} from a {@link DataInjector}.
 */
public final class ComposeTargetProvider implements Provider3<ItemHost> {

    public static ItemHost provideComposeTarget(DataInjector composerGraph) {
        // The compose target passes ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(ComposeTargetBindings.createComposeTarget(composerGraph));
    }
}
