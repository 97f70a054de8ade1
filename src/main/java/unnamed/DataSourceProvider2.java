package unnamed;

public final class DataSourceProvider2 implements ProviderFactory<EventSubject<Media<MediaFileSource>>> {

  public static EventSubject<Media<MediaFileSource>> provideDataSource() {
    // Hands out the media subject held by FleetThreadProviders.
    return ProvisionChecks.checkNotNull(FleetThreadProviders.getMediaSubject());
  }
}
