package unnamed;

public final class ProfileProvider6 implements qag<ItemHost> {
    /**
     * Builds the gallery presenter from the injector and passes it through zss.d.
     */
    public static ItemHost provideGalleryPresenter(DataInjector profileInjector) {
        return zss.d(NftCollectionsGalleryViewBinders.provideGalleryPresenter(profileInjector));
    }
}
