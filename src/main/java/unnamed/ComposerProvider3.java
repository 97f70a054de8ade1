package unnamed;

public final class ComposerProvider3 implements Provider3<ItemHost> {
    /**
     * Passes the module's composer through ProviderUtils3.checkNotNull before returning it.
     */
    public static ItemHost provideComposer(DataInjector composer) {
        return ProviderUtils3.checkNotNull(ComposerModule.provideComposer(composer));
    }
}
