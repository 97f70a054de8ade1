package unnamed;

public final class ProviderFactory8 implements qag<ContentViewProvider> {
    public static ContentViewProvider create(ViewHostFactory viewHostFactory) {
        // Returns ContentViewModule's provider for the given factory, passed through zss.d.
        return zss.d(ContentViewModule.provideContentViewProvider(viewHostFactory));
    }
}
