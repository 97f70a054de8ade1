package unnamed;

public final class DraftSourceFactory implements qag<ItemSource<Draft>> {

    public static ItemSource<Draft> provide() {
        // Passes the module's draft source through zss.d.
        return zss.d(DraftModule.provideDraftSource());
    }
}
