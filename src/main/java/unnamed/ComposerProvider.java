package unnamed;

/**
 * Provides an {@link ItemHost} from a {@link DataInjector}.
 */
public final class ComposerProvider implements Provider3<ItemHost> {

    public static ItemHost provideComposer(DataInjector composerGraph) {
        // The graph's model is returned after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(StripeBindings.createStripeModel(composerGraph));
    }
}
