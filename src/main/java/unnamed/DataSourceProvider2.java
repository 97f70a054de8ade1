package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceProvider2 implements ProviderFactory<EventSubject<Media<MediaFileSource>>> {

  public static EventSubject<Media<MediaFileSource>> provideDataSource() {
    // Hands out the media subject held by FleetThreadProviders.
    return Preconditions.checkNotNull(FleetThreadProviders.getMediaSubject());
  }
}
