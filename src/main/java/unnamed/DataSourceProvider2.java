/*
 * Provides the publish subject of file-backed media from the fleet thread providers; checkNotNull
 * throws if that subject is null.
 */
package unnamed;

import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class DataSourceProvider2 implements ProviderFactory<PublishSubject<Media<MediaFileSource>>> {

  public static PublishSubject<Media<MediaFileSource>> provideDataSource() {
    return Preconditions.checkNotNull(FleetThreadProviders.getMediaSubject());
  }
}
