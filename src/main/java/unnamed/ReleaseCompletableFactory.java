package unnamed;

public final class ReleaseCompletableFactory implements Provider2<ReleaseCompletable> {

    /**
     * Static entry point that wraps the provider built from the scoped presenter provider.
     */
    public static ReleaseCompletable provide(ScopedPresenterProvider input) {
        return ProviderUtils.toProvider(ReleaseCompletableProvider.forInput(input));
    }
}
