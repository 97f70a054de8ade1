/*
 * Supplies the gallery's NftCollectionItem PublishSubject; Dagger's checkNotNull throws
 * NullPointerException if the binder returns null.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class NftCollectionItemEventsFactory implements Provider3<PublishSubject<NftCollectionItem>> {
    public static PublishSubject<NftCollectionItem> provide() {
        return Preconditions.checkNotNull(NftCollectionsGalleryViewBinders.provideGalleryEvents());
    }
}
