/*
 * Provides the item source that AuServiceFactory.create builds from the given l9m, throwing
 * NullPointerException if that is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MediaItemFactory implements Provider3<ItemProviderSource<MediaModel>> {
  public static ItemProviderSource<MediaModel> create(l9m<MediaModel> scribeAssociation) {
    return Preconditions.checkNotNull(AuServiceFactory.create(scribeAssociation));
  }
}
