/*
 * Builds the gallery item adapter spec from a header source using the NFT gallery binders, and
 * fails through Dagger's checkNotNull if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GalleryItemProviderFactory implements Provider3<DmSearchAdapterSpec<GalleryItem>> {
	public static DmSearchAdapterSpec<GalleryItem> provide(GalleryHeaderSource item) {
		return Preconditions.checkNotNull(NftCollectionsGalleryViewBinders.provideGalleryHeaderSource(item));
	}
}
