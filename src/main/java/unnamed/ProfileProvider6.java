package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProfileProvider6 implements Factory<ItemHost> {
    /**
     * Builds the gallery presenter from the injector and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ItemHost provideGalleryPresenter(DataInjector profileInjector) {
        return Preconditions.checkNotNullFromProvides(NftCollectionsGalleryViewBinders.provideGalleryPresenter(profileInjector));
    }
}
