package unnamed;

import dagger.internal.Preconditions;

public final class ProfileProvider6 implements qag<ItemHost> {
    /**
     * Builds the gallery presenter from the injector and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ItemHost provideGalleryPresenter(DataInjector profileInjector) {
        return Preconditions.checkNotNullFromProvides(NftCollectionsGalleryViewBinders.provideGalleryPresenter(profileInjector));
    }
}
