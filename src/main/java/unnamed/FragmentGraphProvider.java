package unnamed;

public final class FragmentGraphProvider implements Provider3<ComposerFragment.ComposerListener> {
    /**
     * Builds the composer listener from the given argument, passed through checkNotNull.
     */
    public static ComposerFragment.ComposerListener provide(androidx.fragment.app.FragmentActivity composerFragment) {
        return ProviderUtils3.checkNotNull(ComposerListenerModule.provideComposerListener(composerFragment));
    }
}
